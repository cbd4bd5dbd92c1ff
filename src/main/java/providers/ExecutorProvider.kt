package providers

import java.util.concurrent.Executor

/** Gives the executor that a job runs on, and the job's work. */
class ExecutorProvider(private val executor: Executor, private val work: () -> Any?) {
    fun executor(): Executor = executor

    fun call(): Any? = work()
}
