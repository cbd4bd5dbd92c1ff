/*
 * Declares the same c_2 and b_2 members as its sibling, with close marked @Synchronized so that it
 * locks on the instance.
 */
package app.database

import c2.a_2
import c2.b_2
import T1.c_2

/**
 * Open helper stub: construction and every operation except [e] throw.
 */
class SynchronizedDatabase : c_2, b_2 {
    /**
     * Because this throws, every constructor call fails, so no member body can ever run.
     */
    init {
        throw NullPointerException()
    }

    override fun e(): b_2? = null
    override fun B(): a_2 = throw NullPointerException()
    override fun getDatabaseName(): String? = throw NullPointerException()
    override fun setWriteAheadLoggingEnabled(enabled: Boolean): Unit = throw NullPointerException()

    @Synchronized override fun close(): Unit = throw NullPointerException()
}
