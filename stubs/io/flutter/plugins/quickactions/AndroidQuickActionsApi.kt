/* Stand-in for quick_actions' host API (a Flutter plugin, not rebuilt): its handler. */
package io.flutter.plugins.quickactions

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugin.common.HostApi

interface AndroidQuickActionsApi {
    fun setShortcutItems(items: List<Any?>)

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun a(api: AndroidQuickActionsApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.setShortcutItems(it[0] as List<Any?>) }
    }
}
