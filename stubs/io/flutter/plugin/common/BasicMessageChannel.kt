/* Stand-in for the Flutter engine's BasicMessageChannel (a host program, not rebuilt): a message goes to its handler, and the handler's reply goes back. */
package io.flutter.plugin.common

class BasicMessageChannel<T>(private val handler: MessageHandler<T>) {

    interface MessageHandler<T> {
        fun onMessage(message: T?, reply: Reply<T>)
    }

    interface Reply<T> {
        fun reply(reply: T?)
    }

    /** Hands the message to the handler; the callback gets the reply. */
    fun send(message: T?, callback: Reply<T>) = handler.onMessage(message, callback)
}
