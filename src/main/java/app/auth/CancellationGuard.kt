/*
 * A two-argument p_2 takes a nullable CancellationSignal and an a_2 action, runs the action at
 * most once and synchronously, and always returns Unit.
 */
package app.auth

import android.os.CancellationSignal

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl

import s8.a_2
import s8.p_2

/**
 * Runs the operation only when the provider's check on the signal returns false.
 */
class CancellationGuard : p_2<CancellationSignal?, a_2<Unit>, Unit> {
    override operator fun invoke(cancellationSignal: CancellationSignal?, performOperation: a_2<Unit>) {
        if (!CredentialProviderPlayServicesImpl.Companion.a(cancellationSignal)) performOperation.invoke()
    }
}
