package events

/** The contexts with events waiting to upload, and the counts of dropped events by log source and reason. */
class EventStore {
    val activeContexts = LinkedHashSet<String>()
    val droppedCounts = HashMap<Pair<String, DroppedEvent.Reason>, Long>()

    @Synchronized
    fun loadActiveContexts(): List<String> = activeContexts.toList()

    @Synchronized
    fun recordDropped(count: Long, reason: DroppedEvent.Reason, logSource: String) {
        droppedCounts.merge(logSource to reason, count, Long::plus)
    }
}
