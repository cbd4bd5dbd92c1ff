package jobs

import providers.ExecutorProvider
import values.PendingValue

// Kind 8 runs the provider's work and completes the pending value with its result or failure.
class JobRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        val value = second as PendingValue
        try {
            value.complete((first as ExecutorProvider).call())
        } catch (e: Exception) {
            value.completeExceptionally(e)
        }
    }
}
