/* Stand-in for Firebase Auth's Flutter user calls (a sign-in service, not rebuilt): no user is ever signed in. */
package io.flutter.plugins.firebase.auth

class FlutterFirebaseAuthUser {
    companion object {
        /** Gets the signed-in user's id token; with no user signed in it answers that error. */
        @JvmStatic
        fun F(app: GeneratedAndroidFirebaseAuth.AuthPigeonFirebaseApp, result: GeneratedAndroidFirebaseAuth.Result<Any?>, forceRefresh: Boolean?) {
            result.error(GeneratedAndroidFirebaseAuth.FlutterError("no-current-user", "No user currently signed in to " + app.appName + ".", null))
        }
    }
}
