package queue

/** A task of a TaskQueue, and the source it came from. */
class QueuedTask(val source: Source?) {
    class Source(val handle: Handle?, private val key: Any?) {
        fun key(): Any? = key
    }

    class Handle(val owner: Owner)

    class Owner(@Volatile var active: Boolean) {
        fun isActive(): Boolean = active
    }
}
