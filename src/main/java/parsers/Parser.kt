/*
 * Parser only scopes a Factory, whose shared DEFAULT instance callers reuse.
 */
package parsers

class Parser {
    /** Makes subtitle parsers. */
    class Factory {
        companion object {
            @JvmField
            val DEFAULT = Factory()
        }
    }
}
