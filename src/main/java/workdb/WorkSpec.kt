package workdb

import androidx.work.Data
import workcore.WorkStatus

object WorkSpec {
    private const val MAX_BACKOFF_MILLIS = 5 * 60 * 60 * 1000L
    private const val MIN_PERIODIC_INTERVAL_MILLIS = 15 * 60 * 1000L

    enum class BackoffPolicy { EXPONENTIAL, LINEAR }

    /** A work spec row as the work info query reads it. */
    class WorkInfoRow(
        val id: String,
        val state: WorkStatus.State,
        val output: Data,
        val initialDelay: Long = 0L,
        val intervalDuration: Long = 0L,
        val flexDuration: Long = 0L,
        val constraints: Any? = null,
        val runAttemptCount: Int = 0,
        val backoffPolicy: BackoffPolicy = BackoffPolicy.EXPONENTIAL,
        val backoffDelayDuration: Long = 30_000L,
        val lastEnqueueTime: Long = -1L,
        val periodCount: Int = 0,
        val generation: Int = 0,
        val nextScheduleTimeOverride: Long = Long.MAX_VALUE,
        val stopReason: Int = 0,
        val tags: List<String> = emptyList(),
        val progress: List<Data> = emptyList(),
    )

    /**
     * When enqueued work runs next: an override of periodic work wins; backed-off work waits its
     * linear or exponential back-off (five hours at most); periodic work waits its initial delay,
     * then an interval, each first period pushed to its flex window; one-time work waits its
     * initial delay, and work never enqueued never runs.
     */
    @JvmStatic
    fun calculateNextRunTime(
        isBackedOff: Boolean,
        runAttemptCount: Int,
        backoffPolicy: BackoffPolicy,
        backoffDelayDuration: Long,
        lastEnqueueTime: Long,
        periodCount: Int,
        isPeriodic: Boolean,
        initialDelay: Long,
        flexDuration: Long,
        intervalDuration: Long,
        nextScheduleTimeOverride: Long,
    ): Long {
        if (nextScheduleTimeOverride != Long.MAX_VALUE && isPeriodic) {
            return if (periodCount == 0) nextScheduleTimeOverride
            else maxOf(nextScheduleTimeOverride, lastEnqueueTime + MIN_PERIODIC_INTERVAL_MILLIS)
        }
        if (isBackedOff) {
            val delay = if (backoffPolicy == BackoffPolicy.LINEAR) backoffDelayDuration * runAttemptCount
            else Math.scalb(backoffDelayDuration.toFloat(), runAttemptCount - 1).toLong()
            return lastEnqueueTime + minOf(MAX_BACKOFF_MILLIS, delay)
        }
        if (isPeriodic) {
            var next = lastEnqueueTime + if (periodCount == 0) initialDelay else intervalDuration
            if (periodCount == 0 && flexDuration != intervalDuration) next += intervalDuration - flexDuration
            return next
        }
        return if (lastEnqueueTime == -1L) Long.MAX_VALUE else lastEnqueueTime + initialDelay
    }
}
