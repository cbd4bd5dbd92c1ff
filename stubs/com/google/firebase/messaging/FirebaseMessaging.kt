/* Stand-in for Firebase Messaging (a sign-in service's messaging client, not rebuilt): keeps the token it was given. */
package com.google.firebase.messaging

import com.google.android.gms.tasks.TaskCompletionSource
import messaging.TokenResult

class FirebaseMessaging {
    @Volatile
    var token: String? = null

    companion object {
        /** Deletes the token and completes the source. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun f(messaging: FirebaseMessaging, source: TaskCompletionSource<*>?) {
            messaging.token = null
            (source as TaskCompletionSource<Any?>?)?.setResult(null)
        }

        /** Keeps the token that was fetched. */
        @JvmStatic
        fun j(messaging: FirebaseMessaging, result: TokenResult) {
            messaging.token = result.token
        }
    }
}
