package playback

import playerimpl.PlayerError
import text.CueBatch

class PlayerContract {
    /** Told of a player's events; each method does nothing unless overridden. */
    interface PlayerEventListener {
        fun onEvents(player: Any, events: PlayerEventWrapper) {}
        fun onMediaMetadataChanged(metadata: PlayerMetadata) {}
        fun onPlayerError(error: PlayerError?) {}
        fun onCues(cues: CueBatch) {}
    }

    /** The events of one round, as the listener sees them. */
    class PlayerEventWrapper(val sink: PlayerEventSink)
}
