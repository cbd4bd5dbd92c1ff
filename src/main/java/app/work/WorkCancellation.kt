/*
 * Cancels a work item and everything that depends on it, first in the database and then in memory.
 * A stack walk marks each reachable spec cancelled unless it has already finished. The processor,
 * under its lock, then records and detaches the root worker, which is interrupted outside the
 * lock. Finally every scheduler is told to cancel the root id.
 */
package app.work

import workcore.WorkLogger
import workcore.WorkStatus
import workruntime.WorkManagerComponent
import workruntime.WorkProcessor

/**
 * Helper class responsible for recursively cancelling a workSpecId and all of its descendents.
 */
object WorkCancellation {

    /**
     * Cancels the worker with id = `workSpecId` and all workSpecIds that depend on it.
     */
    fun cancelWorkRecursively(workManager: WorkManagerComponent, workSpecId: String) {
        val workDatabase = workManager.workDatabase
        val workSpecDao = workDatabase.workSpecDao()
        val dependencyDao = workDatabase.dependencyDao()

        // This list is used as a stack, so dependents are visited depth first.
        val pendingIds = mutableListOf(workSpecId)

        while (!pendingIds.isEmpty()) {
            val id = pendingIds.removeLast()
            val state = workSpecDao.stateOf(id)
            // A finished spec keeps its state, but its dependents are still walked. For a chain
            // A→B→C with A succeeded, A stays succeeded while B and C are cancelled.
            if (state !== WorkStatus.State.SUCCEEDED &&
                state !== WorkStatus.State.FAILED
            ) {
                workSpecDao.markCancelled(id)
            }
            pendingIds.addAll(dependencyDao.dependentsOf(id))
        }

        // Only the root id is recorded, detached and interrupted here; its descendants are changed
        // only in the database.
        val processor = workManager.processor
        val workerRunner = synchronized(processor.lock) {
            WorkLogger.get().debug(WorkProcessor.TAG, "Processor cancelling " + workSpecId)
            processor.cancelledIds.add(workSpecId)
            processor.detachWorker(workSpecId)
        }
        // The interrupt happens after the lock is released and uses the worker detached under it.
        WorkProcessor.interrupt(workSpecId, workerRunner, 1)

        // Each scheduler is asked to cancel only the root id.
        for (scheduler in workManager.schedulers) {
            scheduler.cancel(workSpecId)
        }
    }
}
