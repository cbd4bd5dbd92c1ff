/*
 * Implements OpenHelperHolder and OpenHelper without holding any state: openHelper answers null,
 * and every other member throws NullPointerException instead of producing a result.
 */
package app.database

import c2.OpenedDatabase
import sqlite.OpenHelper
import T1.OpenHelperHolder

/**
 * Open helper stub: every operation except [openHelper] throws.
 */
class UnavailableDatabase : OpenHelperHolder, OpenHelper {
    /**
     * Returns null rather than this instance, even though the class itself implements OpenHelper.
     */
    override fun openHelper(): OpenHelper? = null
    override fun writableDatabase(): OpenedDatabase = throw NullPointerException()
    override fun getDatabaseName(): String? = throw NullPointerException()
    override fun setWriteAheadLoggingEnabled(enabled: Boolean): Unit = throw NullPointerException()

    override fun close(): Unit = throw NullPointerException()
}
