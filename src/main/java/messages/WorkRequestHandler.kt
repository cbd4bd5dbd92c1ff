/*
 * Handles Flutter channel messages in one of two modes fixed by kind at construction. Kind 0
 * cancels all work, and any other kind enqueues the periodic task request carried as the message's
 * first argument. Both paths answer through a reply callback, turning any exception thrown inside
 * the try into a failure result instead of letting it escape.
 */
package messages

import io.flutter.plugin.common.BasicMessageChannel
import operations.ComponentTask
import plugin.WorkManagerHandler
import work.WorkCanceller

class WorkRequestHandler(val plugin: WorkManagerHandler, val kind: Int) : BasicMessageChannel.MessageHandler<Any> {

    public override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        when (kind) {
            0 -> {
                val callback = ReplyCallback(reply, 0)
                try {
                    val component = plugin.workManager!!.workManager
                    val tracer = component.configuration.tracer
                    val executor = component.taskExecutor.getSerialTaskExecutor()
                    // Cancels all work on the serial task executor
                    WorkCanceller.launch(tracer, "CancelAllWork", executor, ComponentTask(component, 1))
                    callback(Result.success(Unit))
                } catch (e: Exception) {
                    callback(Result.failure(e))
                }
            }
            else -> {
                // The message must be a list whose first element is a PeriodicTaskRequest, and
                // these casts sit outside the try, so a mismatch is not turned into a failure
                // reply.
                val args = message as List<Any?>
                val task = args[0] as PeriodicTaskRequest
                val callback = ReplyCallback(reply, 1)
                // -1 marks a plugin that has not been initialized yet
                if (plugin.initHandle == -1L) {
                    // Checked before workManager is touched, so an uninitialized plugin gets this
                    // descriptive error rather than a null dereference.
                    callback(Result.failure(Exception("You have not properly initialized the Flutter WorkManager Package. You should ensure you have called the 'initialize' function first!")))
                } else {
                    try {
                        plugin.workManager!!.enqueuePeriodicTask(task)
                        callback(Result.success(Unit))
                    } catch (e: Exception) {
                        callback(Result.failure(e))
                    }
                }
            }
        }
    }
}
