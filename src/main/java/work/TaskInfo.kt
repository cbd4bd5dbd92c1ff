package work

/** What the channel tells of one task. */
class TaskInfo(val id: String, val status: Status) {
    enum class Status { ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED }
}
