/*
 * Declares the same OpenHelperHolder and OpenHelper members as its sibling, with close marked
 * @Synchronized so that it locks on the instance.
 */
package app.database

import c2.OpenedDatabase
import sqlite.OpenHelper
import T1.OpenHelperHolder

/**
 * Open helper stub: construction and every operation except [openHelper] throw.
 */
class SynchronizedDatabase : OpenHelperHolder, OpenHelper {
    /**
     * Because this throws, every constructor call fails, so no member body can ever run.
     */
    init {
        throw NullPointerException()
    }

    override fun openHelper(): OpenHelper? = null
    override fun writableDatabase(): OpenedDatabase = throw NullPointerException()
    override fun getDatabaseName(): String? = throw NullPointerException()
    override fun setWriteAheadLoggingEnabled(enabled: Boolean): Unit = throw NullPointerException()

    @Synchronized override fun close(): Unit = throw NullPointerException()
}
