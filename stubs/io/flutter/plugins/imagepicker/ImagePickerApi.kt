/* Stand-in for image_picker's host API (a Flutter plugin, not rebuilt): its handlers. */
package io.flutter.plugins.imagepicker

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugin.common.HostApi

/**
 * Three of the plugin's methods; pickImages returns directly, not via a callback.
 */
interface ImagePickerApi {
    fun pickImages(options: Any?): List<String>
    fun pickVideos(options: Any?): List<String>
    fun retrieveLostResults(): Any?

    companion object {
        @JvmStatic fun d(api: ImagePickerApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.pickImages(it[0]) }
        @JvmStatic fun a(api: ImagePickerApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.pickVideos(it[0]) }
        @JvmStatic fun b(api: ImagePickerApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.retrieveLostResults() }
    }
}
