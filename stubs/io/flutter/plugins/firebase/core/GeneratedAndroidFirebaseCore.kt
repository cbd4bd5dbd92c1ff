/* Stand-in for Firebase Core's generated Flutter messages (a sign-in service's host, not rebuilt): the result type and the app host-API handlers. */
package io.flutter.plugins.firebase.core

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugin.common.HostApi

class GeneratedAndroidFirebaseCore {

    interface VoidResult {
        fun success()
        fun error(error: Throwable)
    }

    interface FirebaseAppHostApi {
        fun setAutomaticDataCollectionEnabled(appName: String, enabled: Boolean)
        fun setAutomaticResourceManagementEnabled(appName: String, enabled: Boolean)
        fun delete(appName: String)

        /**
         * The reply goes out once the call returns; in Firebase Core the generated method takes a
         * result callback that sends the reply.
         */
        companion object {
            @JvmStatic fun a(api: FirebaseAppHostApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.setAutomaticDataCollectionEnabled(it[0] as String, it[1] as Boolean) }
            @JvmStatic fun b(api: FirebaseAppHostApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.setAutomaticResourceManagementEnabled(it[0] as String, it[1] as Boolean) }
            @JvmStatic fun c(api: FirebaseAppHostApi, message: Any?, reply: Reply<Any?>) = HostApi.answer(message, reply) { api.delete(it[0] as String) }
        }
    }
}
