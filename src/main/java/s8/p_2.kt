package s8

/** A function of two arguments. */
interface p_2<in P1, in P2, out R> {
    operator fun invoke(p1: P1, p2: P2): R
}
