package audio

import android.media.AudioTrack

/** Watches where an audio track is routed. */
class RoutingMonitor {
    class Callback(val track: AudioTrack?, val listener: Any)
}
