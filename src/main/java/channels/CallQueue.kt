package channels

import calls.PendingMethodCall
import java.util.concurrent.Executor

/** Holds method calls until the action that runs each has its turn on the executor. */
class CallQueue(private val executor: Executor) {
    private val pending = ArrayDeque<PendingMethodCall>()

    val size: Int
        get() = synchronized(pending) { pending.size }

    fun enqueue(call: PendingMethodCall, action: Runnable) {
        synchronized(pending) { pending.addLast(call) }
        executor.execute(action)
    }

    /** Takes the call out of the queue; false when it was no longer there. */
    fun remove(call: PendingMethodCall): Boolean = synchronized(pending) { pending.remove(call) }
}
