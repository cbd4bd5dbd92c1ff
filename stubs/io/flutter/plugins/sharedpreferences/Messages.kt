/* Stand-in for shared_preferences' generated messages (a Flutter plugin, not rebuilt): the legacy API's handlers. */
package io.flutter.plugins.sharedpreferences

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugin.common.HostApi

/**
 * Only getAll, setString, setBool and remove; the plugin's legacy interface also sets ints,
 * doubles and string lists, and clears.
 */
class Messages {
    interface SharedPreferencesApi {
        fun getAll(prefix: String, allowList: List<String>?): Map<String, Any?>
        fun setString(key: String, value: String): Boolean
        fun setBool(key: String, value: Boolean): Boolean
        fun remove(key: String): Boolean

        companion object {
            @JvmStatic fun i(api: SharedPreferencesApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { @Suppress("UNCHECKED_CAST") api.getAll(it[0] as String, it[1] as List<String>?) }
            @JvmStatic fun c(api: SharedPreferencesApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.setString(it[0] as String, it[1] as String) }
            @JvmStatic fun b(api: SharedPreferencesApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.setBool(it[0] as String, it[1] as Boolean) }
            @JvmStatic fun a(api: SharedPreferencesApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.remove(it[0] as String) }
        }
    }
}
