package c2

import android.database.sqlite.SQLiteDatabase
import java.io.Closeable

/** An open helper: names its database, opens it, and sets write-ahead logging. */
interface b_2 : Closeable {
    fun B(): a_2
    fun getDatabaseName(): String?
    fun setWriteAheadLoggingEnabled(enabled: Boolean)
    override fun close()

    /** Makes the open helper of a configuration. */
    interface Factory {
        fun create(configuration: Configuration): b_2
    }

    /** A database's name and the callback that creates and upgrades it. */
    class Configuration(val name: String?, val callback: Callback)

    abstract class Callback(val version: Int) {
        abstract fun onCreate(db: SQLiteDatabase)
        open fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }
}
