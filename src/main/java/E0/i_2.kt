package E0

/** Takes one value. */
interface i_2<T> {
    fun accept(value: T)
}
