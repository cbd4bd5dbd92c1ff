package workruntime

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Runs the work runtime's tasks one after another on a background thread. */
class TaskExecutor(private val serialExecutor: Executor = Executors.newSingleThreadExecutor()) {
    fun getSerialTaskExecutor(): Executor = serialExecutor
}
