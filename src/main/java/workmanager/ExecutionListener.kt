package workmanager

import workmodel.WorkReference

/** Told when a work item has finished executing. */
interface ExecutionListener {
    fun onExecuted(id: WorkReference, needsReschedule: Boolean)
}
