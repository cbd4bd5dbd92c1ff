package c2

import java.io.Closeable

/** An open helper: names its database, opens it, and sets write-ahead logging. */
interface b_2 : Closeable {
    fun B(): a_2
    fun getDatabaseName(): String?
    fun setWriteAheadLoggingEnabled(enabled: Boolean)
    override fun close()
}
