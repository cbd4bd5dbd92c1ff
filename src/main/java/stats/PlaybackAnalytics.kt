package stats

/** Keeps the decoder events of a playback in the order they came. */
class PlaybackAnalytics {
    val events = ArrayList<Any>()

    @Synchronized
    fun onAudioDecoderStats(stats: DecoderStats) {
        events.add(stats)
    }

    @Synchronized
    fun onVideoDecoderEvent(decoderName: String) {
        events.add(decoderName)
    }
}
