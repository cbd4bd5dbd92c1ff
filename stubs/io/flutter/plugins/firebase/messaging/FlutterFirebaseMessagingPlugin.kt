/* Stand-in for Firebase Messaging's Flutter plugin (a sign-in service's host, not rebuilt): keeps the topics subscribed to. */
package io.flutter.plugins.firebase.messaging

import com.google.android.gms.tasks.TaskCompletionSource

class FlutterFirebaseMessagingPlugin {
    val topics = LinkedHashSet<String>()

    companion object {
        /** Subscribes to the topic that the arguments name and completes the source. */
        @JvmStatic
        fun p(plugin: FlutterFirebaseMessagingPlugin, arguments: Map<String, Any?>, source: TaskCompletionSource<Void>) {
            synchronized(plugin.topics) { plugin.topics.add(arguments["topic"] as String) }
            source.setResult(null)
        }
    }
}
