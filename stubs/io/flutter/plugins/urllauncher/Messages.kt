/* Stand-in for url_launcher's generated messages (a Flutter plugin, not rebuilt): its handlers. */
package io.flutter.plugins.urllauncher

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugin.common.HostApi

/**
 * launchUrl takes only the url, while the plugin's also takes headers.
 */
class Messages {
    interface UrlLauncherApi {
        fun canLaunchUrl(url: String): Boolean
        fun launchUrl(url: String): Boolean

        companion object {
            @JvmStatic fun d(api: UrlLauncherApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.canLaunchUrl(it[0] as String) }
            @JvmStatic fun e(api: UrlLauncherApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.launchUrl(it[0] as String) }
        }
    }
}
