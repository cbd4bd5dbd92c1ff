package sqlite

import android.database.sqlite.SQLiteDatabase
import c2.OpenedDatabase
import java.io.Closeable

/** An open helper: names its database, opens it, and sets write-ahead logging. */
interface OpenHelper : Closeable {
    fun writableDatabase(): OpenedDatabase
    fun getDatabaseName(): String?
    fun setWriteAheadLoggingEnabled(enabled: Boolean)
    override fun close()

    /** Makes the open helper of a configuration. */
    interface Factory {
        fun create(configuration: Configuration): OpenHelper
    }

    /** A database's name and the callback that creates and upgrades it. */
    class Configuration(val name: String?, val callback: Callback)

    abstract class Callback(val version: Int) {
        abstract fun onCreate(db: SQLiteDatabase)
        open fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }
}
