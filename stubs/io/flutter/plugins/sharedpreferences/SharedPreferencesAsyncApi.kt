/* Stand-in for shared_preferences' async host API (a Flutter plugin, not rebuilt): its handler. */
package io.flutter.plugins.sharedpreferences

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugin.common.HostApi

interface SharedPreferencesAsyncApi {
    fun getKeys(allowList: List<String>?): List<String>

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun g(api: SharedPreferencesAsyncApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.getKeys(it[0] as List<String>?) }
    }
}
