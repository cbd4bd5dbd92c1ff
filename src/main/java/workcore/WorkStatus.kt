package workcore

/** The status of one work item. */
class WorkStatus {

    enum class State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

        /** Succeeded, failed and cancelled work never runs again. */
        val isFinished: Boolean
            get() = this == SUCCEEDED || this == FAILED || this == CANCELLED
    }
}
