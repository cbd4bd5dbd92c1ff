/*
 * A two-argument function takes a nullable CancellationSignal and an action, runs the action at
 * most once and synchronously, and always returns Unit.
 */
package app.auth

import android.os.CancellationSignal

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl

/**
 * Runs the operation only when the provider's check on the signal returns false.
 */
class CancellationGuard : (CancellationSignal?, () -> Unit) -> Unit {
    override operator fun invoke(cancellationSignal: CancellationSignal?, performOperation: () -> Unit) {
        if (!CredentialProviderPlayServicesImpl.Companion.a(cancellationSignal)) performOperation.invoke()
    }
}
