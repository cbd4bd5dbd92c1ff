/* Stand-in for the Flutter engine's MethodChannel (a host program, not rebuilt): its result and handler types. */
package io.flutter.plugin.common

class MethodChannel {
    /** Answers one method call. */
    interface Result {
        fun success(result: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun notImplemented()
    }

    /** Handles the method calls of a channel. */
    interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }
}
