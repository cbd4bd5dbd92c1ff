package app.dispatch2

/** The listener types of a message sink: one gets each message, one is told when an event's round ends. */
class MessageSink {
    interface MessageListener {
        operator fun invoke(value: Any?)
    }

    interface StreamListener {
        fun onFinished(o: Any?, sink: playback.PlayerEventSink)
    }
}
