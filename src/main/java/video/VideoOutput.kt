package video

import media.VideoSize
import stats.PlaybackAnalytics

/** A video output and the listener of its size. */
class VideoOutput(val analytics: PlaybackAnalytics) {
    interface Listener {
        fun onVideoSizeChanged(size: VideoSize)
    }
}
