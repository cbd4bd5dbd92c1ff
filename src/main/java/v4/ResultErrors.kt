/*
 * Fails a handler's method call with a code and message, without details.
 */
package v4

object ResultErrors {
    @JvmStatic
    fun replyError(handler: ResultHandler, code: String, message: String?) = handler.result.error(code, message, null)
}
