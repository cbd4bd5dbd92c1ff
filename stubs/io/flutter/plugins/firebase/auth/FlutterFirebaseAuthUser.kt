/* Stand-in for Firebase Auth's Flutter user calls (a sign-in service, not rebuilt): no user is signed in to an app, and a call on a user is completed from its task. */
package io.flutter.plugins.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser

class FlutterFirebaseAuthUser {
    companion object {
        /** Gets the signed-in user's id token; with no user signed in it answers that error. */
        @JvmStatic
        fun F(app: GeneratedAndroidFirebaseAuth.AuthPigeonFirebaseApp, result: GeneratedAndroidFirebaseAuth.Result<Any?>, forceRefresh: Boolean?) {
            result.error(GeneratedAndroidFirebaseAuth.FlutterError("no-current-user", "No user currently signed in to " + app.appName + ".", null))
        }

        /** Completes the result of a call on the user from its task. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun p(user: FirebaseUser, result: GeneratedAndroidFirebaseAuth.Result<*>, task: Task<Any?>) {
            val answer = result as GeneratedAndroidFirebaseAuth.Result<Any?>
            if (task.isSuccessful) answer.success(task.result) else answer.error(task.exception!!)
        }
    }
}
