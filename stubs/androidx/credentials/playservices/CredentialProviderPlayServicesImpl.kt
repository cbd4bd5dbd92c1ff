/*
 * Stand-in for the Play-services credential provider (a sign-in service, not rebuilt here): only
 * the members that this project calls.
 */
package androidx.credentials.playservices

import android.os.CancellationSignal
import credentialflow.CredentialResultHandler
import credentialflow.VoidCallback
import credentials.CredentialCallback

class CredentialProviderPlayServicesImpl {
    companion object {
        /** True when the signal is there and cancelled: the caller then delivers nothing. */
        @JvmStatic
        fun a(signal: CancellationSignal?): Boolean = signal != null && signal.isCanceled

        /** A failed clear of the credential state: the callback gets the exception. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun deliverError(callback: CredentialCallback<*, *>, e: Exception) =
            (callback as CredentialCallback<Any?, Any?>).onError(e)

        /** A credential call that succeeded: each callback gets the value. */
        @JvmStatic
        fun deliverResult(callback: VoidCallback, value: Any?) = callback.onResult(value)

        @JvmStatic
        fun deliverResult(callback: credentialflow.CredentialCallback, value: Any?) = callback.onResult(value)

        @JvmStatic
        fun deliverResult(callback: CredentialResultHandler, value: Any?) = callback.onResult(value)
    }
}
