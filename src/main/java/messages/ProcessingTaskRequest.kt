package messages

/** Asks for a processing task, which this platform does not run. */
class ProcessingTaskRequest(val uniqueName: String, val taskName: String)
