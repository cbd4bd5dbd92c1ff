package workruntime

/** Keeps the ids of the work that it has been asked to run, until they are cancelled. */
class Scheduler {
    val scheduledIds = LinkedHashSet<String>()

    @Synchronized
    fun schedule(ids: List<String>) {
        scheduledIds.addAll(ids)
    }

    @Synchronized
    fun cancel(workSpecId: String) {
        scheduledIds.remove(workSpecId)
    }
}
