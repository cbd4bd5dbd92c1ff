/* Stand-in for Firebase Auth's Flutter multi-factor calls (a sign-in service, not rebuilt): completes a result from a task. */
package io.flutter.plugins.firebase.auth

import com.google.android.gms.tasks.Task

class FlutterFirebaseMultiFactor {
    companion object {
        @JvmStatic
        fun j(result: GeneratedAndroidFirebaseAuth.VoidResult, task: Task<Any?>) = FlutterFirebaseAuthPlugin.E(result, task)
    }
}
