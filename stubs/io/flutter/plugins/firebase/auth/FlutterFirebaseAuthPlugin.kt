/* Stand-in for Firebase Auth's Flutter plugin (a sign-in service, not rebuilt): completes a result from a task. */
package io.flutter.plugins.firebase.auth

import com.google.android.gms.tasks.Task

class FlutterFirebaseAuthPlugin {
    companion object {
        @JvmStatic
        fun B(result: GeneratedAndroidFirebaseAuth.Result<Unit>, task: Task<Any?>) =
            if (task.isSuccessful) result.success(Unit) else result.error(task.exception!!)

        @JvmStatic
        fun E(result: GeneratedAndroidFirebaseAuth.VoidResult, task: Task<Any?>) =
            if (task.isSuccessful) result.success() else result.error(task.exception!!)
    }
}
