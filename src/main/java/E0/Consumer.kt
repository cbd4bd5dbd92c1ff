package E0

/** Takes one value. */
interface Consumer<T> {
    fun accept(value: T)
}
