/* Stand-in for video_player's host API (a Flutter plugin, not rebuilt): its handlers. */
package io.flutter.plugins.videoplayer

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugin.common.HostApi

interface AndroidVideoPlayerApi {
    fun initialize()
    fun dispose(playerId: Long)

    companion object {
        @JvmStatic fun a(api: AndroidVideoPlayerApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.initialize() }
        @JvmStatic fun b(api: AndroidVideoPlayerApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.dispose((it[0] as Number).toLong()) }
    }
}
