package playback

/** The events that came in one round. */
class PlayerEventSink(val events: Set<Int>)
