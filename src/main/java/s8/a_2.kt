package s8

/** A function of no arguments. */
interface a_2<out R> {
    operator fun invoke(): R
}
