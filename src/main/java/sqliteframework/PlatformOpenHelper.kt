/*
 * Adapts Android's SQLiteOpenHelper to the OpenHelper interface: creation and upgrades go to the
 * given callback at its version, and every other call passes straight to the wrapped helper.
 */
package sqliteframework

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import c2.OpenedDatabase
import sqlite.OpenHelper
import java.io.File

/** An open helper over Android's SQLite; with [useNoBackupDirectory] the file lives in the no-backup directory. */
class PlatformOpenHelper(
    context: Context,
    name: String,
    private val callback: OpenHelper.Callback,
    useNoBackupDirectory: Boolean,
    val allowDataLossOnRecovery: Boolean,
) : OpenHelper {
    /**
     * With the no-backup flag the name becomes an absolute path in the no-backup files directory;
     * otherwise the bare name puts the file in the default database directory.
     */
    private val path = if (useNoBackupDirectory) File(context.noBackupFilesDir, name).path else name

    private val helper = object : SQLiteOpenHelper(context, path, null, callback.version) {
        override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onUpgrade(db, oldVersion, newVersion)
    }

    override fun writableDatabase(): OpenedDatabase = object : OpenedDatabase {
        override val database: SQLiteDatabase = helper.writableDatabase
    }

    override fun getDatabaseName(): String? = helper.databaseName

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) = helper.setWriteAheadLoggingEnabled(enabled)

    override fun close() = helper.close()
}
