package c2

import android.database.sqlite.SQLiteDatabase

/** A database that an open helper opens. */
interface OpenedDatabase {
    val database: SQLiteDatabase
}
