/* Stand-in for Firebase Core's Flutter plugin (a sign-in service's host, not rebuilt): keeps each app's data collection setting. */
package io.flutter.plugins.firebase.core

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class FlutterFirebaseCorePlugin {
    @Volatile
    var reinitialized = false

    companion object {
        @JvmStatic
        val dataCollectionEnabled = HashMap<String, Boolean?>()

        /** Sets the app's automatic data collection and completes the source. */
        @JvmStatic
        fun g(appName: String, enabled: Boolean?, source: TaskCompletionSource<Void>) {
            synchronized(dataCollectionEnabled) { dataCollectionEnabled[appName] = enabled }
            source.setResult(null)
        }

        /** Tells the plugin that Firebase core was set up again, and completes the source. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun j(plugin: FlutterFirebaseCorePlugin, source: TaskCompletionSource<*>) {
            plugin.reinitialized = true
            (source as TaskCompletionSource<Any?>).setResult(null)
        }

        /** Completes the result from the task. */
        @JvmStatic
        fun h(result: GeneratedAndroidFirebaseCore.VoidResult, task: Task<Any?>) =
            if (task.isSuccessful) result.success() else result.error(task.exception!!)
    }
}
