/*
 * The list that of and copyOf return; EMPTY is shared and holds no elements.
 */
package collect

class RegularFrozenList<E>(items: Collection<E>) : FrozenList<E>(items) {
    companion object {
        @JvmField
        val EMPTY = RegularFrozenList<Any?>(emptyList())
    }
}
