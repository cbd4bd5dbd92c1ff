package audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioDeviceInfo

/** The encodings and the most channels that an audio device's profiles take. */
class AudioFormatSupport(val encodings: Set<Int>, val maxChannelCount: Int) {
    companion object {
        @JvmStatic
        fun fromDevice(context: Context, attributes: AudioAttributes, device: AudioDeviceInfo): AudioFormatSupport =
            device.audioProfiles.let { profiles ->
                AudioFormatSupport(profiles.map { it.format }.toSet(), profiles.flatMap { it.channelMasks.map(Integer::bitCount) }.maxOrNull() ?: 2)
            }
    }
}
