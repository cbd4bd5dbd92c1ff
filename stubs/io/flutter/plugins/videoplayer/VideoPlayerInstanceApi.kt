/* Stand-in for video_player's instance host API (a Flutter plugin, not rebuilt): its handlers. */
package io.flutter.plugins.videoplayer

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugin.common.HostApi

/**
 * Only play, pause and setVolume; the plugin's also seeks, loops and sets speed.
 */
interface VideoPlayerInstanceApi {
    fun play()
    fun pause()
    fun setVolume(volume: Double)

    companion object {
        @JvmStatic fun g(api: VideoPlayerInstanceApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.play() }
        @JvmStatic fun k(api: VideoPlayerInstanceApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.pause() }
        @JvmStatic fun f(api: VideoPlayerInstanceApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.setVolume(it[0] as Double) }
    }
}
