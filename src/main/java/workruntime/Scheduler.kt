package workruntime

import workmanager.ExecutionListener
import workmodel.WorkReference

/** Keeps the ids of the work that it has been asked to run, until they are cancelled. */
class Scheduler : ExecutionListener {
    val scheduledIds = LinkedHashSet<String>()

    @Synchronized
    fun schedule(ids: List<String>) {
        scheduledIds.addAll(ids)
    }

    @Synchronized
    fun cancel(workSpecId: String) {
        scheduledIds.remove(workSpecId)
    }

    /** Work that finished leaves the scheduled ids unless it has to run again. */
    @Synchronized
    override fun onExecuted(id: WorkReference, needsReschedule: Boolean) {
        if (!needsReschedule) scheduledIds.remove(id.workSpecId)
    }
}
