package queue

/** Tasks waiting and started, the started ones by their source's key, and what processes them. */
class TaskQueue(private val processor: (QueuedTask) -> Unit) {
    val waiting = LinkedHashSet<QueuedTask>()
    val started = LinkedHashSet<QueuedTask>()
    val byKey = HashMap<Any, QueuedTask>()

    fun process(task: QueuedTask) = processor(task)
}
