package analytics

import app.dispatch4.PlayerHandle
import playback.VideoDimensions

/** Receives a player's analytics events; each method does nothing unless overridden. */
interface EventReceiver {
    fun onEvent(handle: PlayerHandle) {}
    fun onVideoSizeChanged(size: VideoDimensions) {}

    /** When an event happened. */
    class EventTime(val realtimeMs: Long)
}
