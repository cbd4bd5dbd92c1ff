package messages

import io.flutter.plugin.common.BasicMessageChannel

/** Sends a message through a channel to the handler and keeps the replies that come back. */
class ChannelReplies<T>(handler: BasicMessageChannel.MessageHandler<T>) : BasicMessageChannel.Reply<T> {
    private val channel = BasicMessageChannel(handler)
    val replies = ArrayList<List<*>>()

    override fun reply(reply: T?) {
        replies.add(reply as List<*>)
    }

    fun send(message: T?): List<*> {
        channel.send(message, this)
        return replies.last()
    }
}
