package audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import stats.PlaybackAnalytics

/** An audio output with its analytics and the receiver of the routed device's capabilities. */
class AudioOutput(val analytics: PlaybackAnalytics, val capabilitiesReceiver: CapabilitiesReceiver?) {

    class CapabilitiesReceiver(val context: Context, val attributes: AudioAttributes) {
        var routedDevice: AudioDeviceInfo? = null
        var capabilities: AudioFormatSupport? = null
            private set

        fun onCapabilitiesChanged(capabilities: AudioFormatSupport) {
            this.capabilities = capabilities
        }
    }

    class Listener(val outer: AudioOutput)
}
