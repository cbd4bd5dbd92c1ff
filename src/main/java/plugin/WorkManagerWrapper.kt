/*
 * Turns task requests into enqueued work specs and answers their status by unique name. Each
 * enqueue inserts a spec with a fresh random id, then asks the schedulers to run; status lookups
 * run on the serial task executor and return a future of TaskInfo.
 */
package plugin

import androidx.work.impl.WorkDatabase
import com.google.common.util.concurrent.ListenableFuture
import dev.fluttercommunity.workmanager.pigeon.OneOffTaskRequest
import java.util.UUID
import messages.PeriodicTaskRequest
import work.TaskInfo
import work.WorkCanceller
import workcore.WorkStatus
import workruntime.SchedulerRegistry
import workruntime.WorkManagerComponent

/** Enqueues the channel's task requests as work specs of the component and answers their status. */
class WorkManagerWrapper(val workManager: WorkManagerComponent) {

    /** The status lookup of a unique name. */
    class StatusQuery(val future: ListenableFuture<List<TaskInfo>>)

    fun enqueueOneOffTask(request: OneOffTaskRequest) = enqueue(request.uniqueName, request.taskName, request.tags, 0L)

    /**
     * Seconds become milliseconds: a 900-second frequency is stored as 900000, while one-off tasks
     * pass 0.
     */
    fun enqueuePeriodicTask(request: PeriodicTaskRequest) = enqueue(request.uniqueName, request.taskName, request.tags, request.frequencySeconds * 1000)

    @Suppress("UNCHECKED_CAST")
    fun getWorkInfosForUniqueWork(uniqueName: String): StatusQuery {
        val future = WorkCanceller.launch(workManager.configuration.tracer, "GetWorkInfosForUniqueWork", workManager.taskExecutor.getSerialTaskExecutor()) {
            // TaskInfo.Status needs a constant named like each stored state; valueOf throws for a
            // missing name.
            workManager.workDatabase.workSpecDao().specsForName(uniqueName).map { TaskInfo(it.id, TaskInfo.Status.valueOf(it.state.name)) }
        }
        return StatusQuery(future as ListenableFuture<List<TaskInfo>>)
    }

    private fun enqueue(uniqueName: String, taskName: String, tags: List<String>, intervalMillis: Long) {
        // The task name joins the tag set, so a tag equal to it appears once.
        val spec = WorkDatabase.WorkSpec(UUID.randomUUID().toString(), uniqueName, tags.toSet() + taskName, WorkStatus.State.ENQUEUED, intervalMillis)
        workManager.workDatabase.workSpecDao().insertWorkSpec(spec)
        SchedulerRegistry.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
    }
}
