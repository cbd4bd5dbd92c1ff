/*
 * Answers two message kinds: kind 0 reports whether a named task is scheduled, and any other kind
 * refuses processing task requests, which this platform does not run.
 */
package messages

import io.flutter.plugin.common.BasicMessageChannel
import plugin.WorkManagerHandler
import work.TaskInfo

class TaskStatusHandler(val plugin: WorkManagerHandler, val kind: Int) : BasicMessageChannel.MessageHandler<Any> {

    public override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        when (kind) {
            0 -> {
                val args = message as List<Any?>
                val taskName = args[0] as String
                val callback = ReplyCallback(reply, 1)
                try {
                    // get() blocks the calling thread until the status lookup finishes, and an
                    // exception from it or a null result ends as a failure reply.
                    val statuses: List<TaskInfo> = plugin.workManager!!.getWorkInfosForUniqueWork(taskName).future.get()!!
                    // Scheduled only while every matching work item is enqueued or running
                    val result = statuses.isNotEmpty() && statuses.all { it.status == TaskInfo.Status.ENQUEUED || it.status == TaskInfo.Status.RUNNING }
                    callback(Result.success(result))
                } catch (e: Exception) {
                    callback(Result.failure(e))
                }
            }
            else -> {
                val args = message as List<Any?>
                val task = args[0] as ProcessingTaskRequest
                val callback = ReplyCallback(reply, 0)
                // Always a failure, whatever the request holds.
                callback(Result.failure(UnsupportedOperationException("Processing tasks are not supported on Android")))
            }
        }
    }
}
