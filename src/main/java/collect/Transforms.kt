package collect

object Transforms {
    /** The items, each through the function, in order. */
    @JvmStatic
    fun <F, T> transform(items: List<F>, function: (F) -> T): List<T> = items.map(function)
}
