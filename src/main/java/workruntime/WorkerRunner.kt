package workruntime

/** A worker that is running; it is told the reason when it is interrupted. */
class WorkerRunner(val workSpecId: String) {
    @Volatile
    var stopReason: Int? = null
        private set

    fun interrupt(reason: Int) {
        stopReason = reason
    }
}
