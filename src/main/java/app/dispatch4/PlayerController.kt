package app.dispatch4

import android.os.Looper

/** A player used on one looper's thread: it sends messages to its renderers and events to its listeners. */
class PlayerController(private val looper: Looper, private val renderers: List<Renderer>) {
    val listeners = ListenerSet()

    /** Throws unless called on the player's looper thread. */
    fun checkThread() {
        check(Looper.myLooper() == looper) { "Player is accessed on the wrong thread." }
    }

    fun sendRendererMessage(trackType: Int, messageType: Int, payload: Any?) {
        for (renderer in renderers) {
            if (renderer.trackType == trackType) renderer.messages.add(messageType to payload)
        }
    }

    /** A renderer of one track type, with the messages sent to it. */
    class Renderer(val trackType: Int) {
        val messages = ArrayList<Pair<Int, Any?>>()
    }

    /** The listeners of a player's events. */
    class ListenerSet {
        val listeners = ArrayList<(Int, Any?) -> Unit>()

        fun send(eventId: Int, event: Any?) = listeners.forEach { it(eventId, event) }
    }
}
