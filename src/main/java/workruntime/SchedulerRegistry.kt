/*
 * Reads the enqueued work ids from the database once and passes that same list to each scheduler;
 * nothing happens when none are enqueued.
 */
package workruntime

import androidx.work.impl.WorkDatabase

object SchedulerRegistry {

    /** Hands every enqueued work id to each scheduler. */
    @JvmStatic
    fun schedule(configuration: Configuration, workDatabase: WorkDatabase, schedulers: List<Scheduler>) {
        val ids = workDatabase.workSpecDao().enqueuedIds()
        if (ids.isEmpty()) return
        for (scheduler in schedulers) {
            scheduler.schedule(ids)
        }
    }
}
