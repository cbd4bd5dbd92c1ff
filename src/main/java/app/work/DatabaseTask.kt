package app.work

import androidx.work.impl.WorkDatabase

/** A query or change run against the work database; it answers what the query gives. */
class DatabaseTask(private val query: (WorkDatabase) -> Any?) {
    operator fun invoke(database: WorkDatabase): Any? = query(database)
}
