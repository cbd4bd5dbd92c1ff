package room

import android.content.Context
import android.database.sqlite.SQLiteDatabase

object DatabaseFactory {
    /** Opens, or creates, an SQLite database of the context's by name. */
    class Opener(private val context: Context) {
        fun open(name: String): SQLiteDatabase = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null)
    }
}
