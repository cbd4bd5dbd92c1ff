package messages

/** Asks for a task that repeats every [frequencySeconds] under a unique name. */
class PeriodicTaskRequest(val uniqueName: String, val taskName: String, val frequencySeconds: Long, val tags: List<String> = emptyList())
