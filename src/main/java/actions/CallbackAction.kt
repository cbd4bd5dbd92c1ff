package actions

import calls.PendingMethodCall
import channels.CallQueue
import channels.CallRegistry

// Kind 3 runs a queued method call: it takes the call out of its queue and hands it to the
// handler registered for its method, or answers not implemented when there is none.
class CallbackAction(val kind: Int, val queue: CallQueue, val pendingCall: PendingMethodCall) : Runnable {
    override fun run() {
        if (!queue.remove(pendingCall)) return
        val handler = CallRegistry.handlers[pendingCall.call.method]
        if (handler == null) {
            pendingCall.result.notImplemented()
        } else {
            handler.onMethodCall(pendingCall.call, pendingCall.result)
        }
    }
}
