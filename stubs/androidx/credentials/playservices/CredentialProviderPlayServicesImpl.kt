/*
 * Stand-in for the Play-services credential provider (a sign-in service, not rebuilt here): only
 * the members that this project calls.
 */
package androidx.credentials.playservices

import android.os.CancellationSignal

class CredentialProviderPlayServicesImpl {
    companion object {
        /** True when the signal is there and cancelled: the caller then delivers nothing. */
        @JvmStatic
        fun a(signal: CancellationSignal?): Boolean = signal != null && signal.isCanceled
    }
}
