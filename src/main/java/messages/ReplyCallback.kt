package messages

import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel

/**
 * Answers a channel message with a Result: a success replies the value in a list (Unit as null),
 * a failure replies the exception's class name, its text and its cause with the stack trace.
 */
class ReplyCallback(val reply: BasicMessageChannel.Reply<in Any>, val kind: Int) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        val error = result.exceptionOrNull()
        if (error == null) {
            reply.reply(listOf(result.getOrNull().takeUnless { it == Unit }))
        } else {
            reply.reply(listOf(error.javaClass.simpleName, error.toString(), "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error)))
        }
    }
}
