package workruntime

import workcore.WorkLogger

/** Keeps the running workers and the ids of the work that was cancelled. */
class WorkProcessor {
    val lock = Any()
    val cancelledIds = HashSet<String>()
    val runningWorkers = HashMap<String, WorkerRunner>()

    /** Removes the worker of the id from the running ones; call it under [lock]. */
    fun detachWorker(workSpecId: String): WorkerRunner? = runningWorkers.remove(workSpecId)

    companion object {
        @JvmField
        val TAG: String = WorkLogger.tagWithPrefix("Processor")

        /** Interrupts the detached worker, if there was one, and tells whether there was. */
        @JvmStatic
        fun interrupt(workSpecId: String, runner: WorkerRunner?, reason: Int): Boolean {
            if (runner == null) {
                WorkLogger.get().debug(TAG, "WorkerWrapper could not be found for " + workSpecId)
                return false
            }
            runner.interrupt(reason)
            WorkLogger.get().debug(TAG, "WorkerWrapper interrupted for " + workSpecId)
            return true
        }
    }
}
