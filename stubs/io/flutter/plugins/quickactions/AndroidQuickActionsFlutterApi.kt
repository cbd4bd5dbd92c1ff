/* Stand-in for quick_actions' Flutter API (a Flutter plugin, not rebuilt): turns Dart's reply into the callback's Result. */
package io.flutter.plugins.quickactions

import callbacks.SignInCallback
import io.flutter.plugin.common.FlutterError

class AndroidQuickActionsFlutterApi {
    companion object {
        /** A list of three is an error, any other list a success; no list means the channel was not reached. */
        @JvmStatic
        fun a(callback: SignInCallback, channelName: String?, reply: Any?) {
            val result = if (reply is List<*>) {
                if (reply.size > 1) Result.failure(FlutterError(reply[0] as String, reply[1] as String?, reply[2])) else Result.success(Unit)
            } else {
                Result.failure(FlutterError("channel-error", "Unable to establish connection on channel: '$channelName'.", ""))
            }
            callback(result)
        }
    }
}
