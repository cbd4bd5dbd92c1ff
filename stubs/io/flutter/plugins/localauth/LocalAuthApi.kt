/* Stand-in for local_auth's host API (a Flutter plugin, not rebuilt): its handlers. */
package io.flutter.plugins.localauth

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugin.common.HostApi

/**
 * Declares three of the plugin's methods, leaving out authenticate and getEnrolledBiometrics.
 */
interface LocalAuthApi {
    fun isDeviceSupported(): Boolean
    fun deviceCanSupportBiometrics(): Boolean
    fun stopAuthentication(): Boolean

    companion object {
        @JvmStatic fun c(api: LocalAuthApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.isDeviceSupported() }
        @JvmStatic fun g(api: LocalAuthApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.deviceCanSupportBiometrics() }
        @JvmStatic fun b(api: LocalAuthApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.stopAuthentication() }
    }
}
