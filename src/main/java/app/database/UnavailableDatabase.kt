/*
 * Implements c_2 and b_2 without holding any state: e answers null, and every other member throws
 * NullPointerException instead of producing a result.
 */
package app.database

import c2.a_2
import c2.b_2
import T1.c_2

/**
 * Open helper stub: every operation except [e] throws.
 */
class UnavailableDatabase : c_2, b_2 {
    /**
     * Returns null rather than this instance, even though the class itself implements b_2.
     */
    override fun e(): b_2? = null
    override fun B(): a_2 = throw NullPointerException()
    override fun getDatabaseName(): String? = throw NullPointerException()
    override fun setWriteAheadLoggingEnabled(enabled: Boolean): Unit = throw NullPointerException()

    override fun close(): Unit = throw NullPointerException()
}
