/*
 * Bundles several deferred work-database actions into one zero-argument function selected by kind.
 * Kind 0 cancels all work under a name in one transaction and then reschedules. Kind 1 applies a
 * function to a Ref's current value. Kind 2 opens a database and makes it read-only. Any other
 * kind posts a JobRunnable to the provider's executor. Only kind 2 returns something other than
 * Unit: the opened database.
 */
package app.work

import jobs.JobRunnable
import kotlin.jvm.internal.Ref
import providers.ExecutorProvider
import room.DatabaseFactory
import storage.WorkManagerDatabase
import values.PendingValue
import workruntime.SchedulerRegistry
import workruntime.WorkManagerComponent

// `kind` selects which captured action runs.
class WorkCallable(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {

    /**
     * The name goes into first and the opener into second, which is the layout kind 2 reads.
     */
    constructor(opener: DatabaseFactory.Opener?, name: String?) : this(2, name, opener)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val name = first as String
                val workManagerImpl = second as WorkManagerComponent
                val workDatabase = workManagerImpl.workDatabase
                // A DispatchRunnable of kind 0 cancels every id under the name recursively, all
                // inside one transaction.
                workDatabase.runInTransaction(DispatchRunnable(workDatabase, name, workManagerImpl, 0))
                SchedulerRegistry.schedule(
                    workManagerImpl.configuration,
                    workManagerImpl.workDatabase,
                    workManagerImpl.schedulers
                )
                Unit
            }
            1 -> {
                val value = (second as Ref.ObjectRef<*>).element
                (first as (Any?) -> Any?).invoke(value)
                Unit
            }
            2 -> {
                val database = (second as DatabaseFactory.Opener).open(first as String)
                // With query_only set, SQLite rejects any change made through this connection, so
                // callers receive a read-only database.
                WorkManagerDatabase.execSql(database, "PRAGMA query_only = 1")
                database
            }
            else -> {
                val provider = first as ExecutorProvider
                // The JobRunnable runs later on that executor; invoke returns right after posting
                // it.
                provider.executor().execute(JobRunnable(8, provider, second as PendingValue))
                Unit
            }
        }
    }
}
