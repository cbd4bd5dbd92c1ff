package work

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import workruntime.Tracer

object WorkCanceller {
    /** Runs the block on the executor inside a trace section of the label; the future gets its result or failure. */
    @JvmStatic
    fun launch(tracer: Tracer, label: String, executor: Executor, block: () -> Any?): ListenableFuture<Any?> =
        CallbackToFutureAdapter.getFuture { completer ->
            executor.execute {
                tracer.beginSection(label)
                try {
                    completer.set(block())
                } catch (t: Throwable) {
                    completer.setException(t)
                } finally {
                    tracer.endSection()
                }
            }
            label
        }
}
