/* Stand-in for androidx.work's Data (outside code): a work item's key-value data. */
package androidx.work

class Data(val values: Map<String, Any?>) {
    companion object {
        @JvmField
        val EMPTY = Data(emptyMap())
    }
}
