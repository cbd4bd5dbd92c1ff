/* Stand-in for google_sign_in's plugin delegate (a sign-in service, not rebuilt): passes task outcomes to the sign-in callback. */
package io.flutter.plugins.googlesignin

import signin.SignInCallback

class GoogleSignInPlugin {
    object Delegate {
        @JvmStatic fun a(callback: SignInCallback, e: Exception) = callback.onError(e)

        @JvmStatic fun f(callback: SignInCallback, value: Void?) = callback.onSuccess(value)

        @JvmStatic fun e(callback: (Any?) -> Unit, e: Exception) = callback(e)
    }
}
