package workcore

import androidx.work.Data
import java.util.UUID

/** The status of one work item, as the work info listing gives it. */
class WorkStatus(
    val id: UUID,
    val state: State,
    val tags: Set<String>,
    val outputData: Data,
    val progress: Data,
    val runAttemptCount: Int,
    val generation: Int,
    val constraints: Any?,
    val initialDelayMillis: Long,
    val periodicityInfo: Periodicity?,
    val nextScheduleTimeMillis: Long,
    val stopReason: Int,
) {
    /** How often periodic work repeats, and the window at the end of each period in which it may run. */
    class Periodicity(val repeatIntervalMillis: Long, val flexIntervalMillis: Long)

    enum class State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

        /** Succeeded, failed and cancelled work never runs again. */
        val isFinished: Boolean
            get() = this == SUCCEEDED || this == FAILED || this == CANCELLED
    }
}
