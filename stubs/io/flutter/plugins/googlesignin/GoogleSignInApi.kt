/* Stand-in for google_sign_in's host API (a sign-in service, not rebuilt): its handlers. */
package io.flutter.plugins.googlesignin

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugin.common.HostApi

interface GoogleSignInApi {
    fun signOut()
    fun getGoogleServicesJsonServerClientId(): String?

    companion object {
        @JvmStatic fun i(api: GoogleSignInApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.signOut() }
        @JvmStatic fun g(api: GoogleSignInApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.getGoogleServicesJsonServerClientId() }
    }
}
