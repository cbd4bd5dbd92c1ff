package collect

/** A list that never changes after it is made. */
open class FrozenList<E>(items: Collection<E>) : AbstractList<E>() {
    private val items: List<E> = ArrayList(items)

    override val size: Int
        get() = items.size

    override fun get(index: Int): E = items[index]

    companion object {
        /** A list of the one element. */
        @JvmStatic
        fun <E> of(element: E): FrozenList<E> = RegularFrozenList(listOf(element))

        @JvmStatic
        fun <E> copyOf(elements: Iterable<E>): FrozenList<E> = RegularFrozenList(elements.toList())
    }
}
