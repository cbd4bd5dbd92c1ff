/*
 * Stand-in for the Play-services credential provider (a sign-in service, not rebuilt here): only
 * the members that this project calls.
 */
package androidx.credentials.playservices

import android.os.CancellationSignal
import credentials.CredentialCallback

class CredentialProviderPlayServicesImpl {
    companion object {
        /** True when the signal is there and cancelled: the caller then delivers nothing. */
        @JvmStatic
        fun a(signal: CancellationSignal?): Boolean = signal != null && signal.isCanceled

        /** A failed clear of the credential state: the callback gets the exception. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I`(callback: CredentialCallback<*, *>, e: Exception) =
            (callback as CredentialCallback<Any?, Any?>).onError(e)
    }
}
