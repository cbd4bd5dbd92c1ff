/*
 * Wraps a work manager component as a callable that runs one transactional step on its database
 * and then schedules.
 */
package operations

import app.dispatch2.ActionRunnable
import workruntime.SchedulerRegistry
import workruntime.WorkManagerComponent

// Kind 1 cancels all unfinished work in one transaction, then reschedules.
class ComponentTask(val component: WorkManagerComponent, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val database = component.workDatabase
        database.runInTransaction(ActionRunnable(1, database, component))
        // Scheduling starts only after runInTransaction has returned.
        SchedulerRegistry.schedule(component.configuration, database, component.schedulers)
        // Returns Unit because the callable has no value of its own.
        return Unit
    }
}
