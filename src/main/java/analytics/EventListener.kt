package analytics

/** Listens to a player's analytics events. */
interface EventListener {
    /** When an event happened. */
    class EventTime(val realtimeMs: Long)
}
