package storage

import android.database.sqlite.SQLiteDatabase

object WorkManagerDatabase {
    /** Runs one statement that returns no rows. */
    @JvmStatic
    fun execSql(database: SQLiteDatabase, sql: String) = database.execSQL(sql)
}
