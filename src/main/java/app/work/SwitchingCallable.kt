/*
 * Bundles several deferred work actions into one zero-argument function selected by kind. invoke
 * casts the two stored values according to kind. Kind 0 cancels work in a transaction and then
 * reschedules. Kind 1 delegates to a DatabaseTask. Kind 2 applies a function to a Ref's current
 * value, and any other kind posts a SwitchRunnable to the owner's executor. Every branch except
 * kind 1 returns Unit.
 */
package app.work

import androidx.work.impl.WorkDatabase
import providers.ExecutorProvider
import kotlin.jvm.internal.Ref
import runnables.SwitchRunnable
import values.PendingValue
import workruntime.SchedulerRegistry
import workruntime.WorkManagerComponent

// `kind` selects which captured action runs.
class SwitchingCallable(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val workManager = first as WorkManagerComponent
                val workDatabase = workManager.workDatabase
                // Scheduling runs only after runInTransaction returns, so schedulers see the
                // committed cancellation.
                workDatabase.runInTransaction(TransactionRunnable(workDatabase, second as String, workManager, 0))
                SchedulerRegistry.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
                Unit
            }
            1 -> (first as DatabaseTask).invoke(second as WorkDatabase)
            2 -> {
                // The Ref is read when invoke runs, so a value assigned after construction is the
                // one used.
                val value = (second as Ref.ObjectRef<*>).element
                (first as (Any?) -> Any?).invoke(value)
                Unit
            }
            else -> {
                val owner = first as ExecutorProvider
                owner.executor().execute(SwitchRunnable(13, owner, second as PendingValue))
                Unit
            }
        }
    }
}
