/*
 * Stand-in for Firebase Auth's generated Flutter messages (a sign-in service, not rebuilt): the
 * app, result and error types and the host-API handlers that this project calls.
 */
package io.flutter.plugins.firebase.auth

class GeneratedAndroidFirebaseAuth {

    class AuthPigeonFirebaseApp(val appName: String)

    /** An error with a code, sent back to Dart. */
    class FlutterError(val code: String, override val message: String?, val details: Any?) : RuntimeException(message)

    interface Result<T> {
        fun success(result: T)
        fun error(error: Throwable)
    }
}
