/*
 * Stand-in for what the Flutter host APIs' generated handlers share (a host program's generated
 * code, not rebuilt): a handler takes the message's argument list (none for a null message),
 * calls the API object, and replies with the result in a list, or with the error as code, message
 * and details.
 */
package io.flutter.plugin.common

/** An error with a code, sent back to Dart. */
open class FlutterError(val code: String, override val message: String?, val details: Any?) : RuntimeException(message)

object HostApi {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun answer(message: Any?, reply: BasicMessageChannel.Reply<Any?>, call: (List<Any?>) -> Any?) {
        val answer = try {
            listOf(call((message ?: emptyList<Any?>()) as List<Any?>).takeUnless { it == Unit })
        } catch (e: FlutterError) {
            listOf(e.code, e.message, e.details)
        } catch (e: Exception) {
            listOf(e.javaClass.simpleName, e.toString(), "Cause: " + e.cause)
        }
        reply.reply(answer)
    }
}
