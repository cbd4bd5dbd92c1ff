package runnables

import P.CredentialException
import Z.PublicKeyCreateController
import jobs.JobRunnable

// `kind` selects which captured action runs. Kind 6 delivers a credential error to the
// controller's callback; kind 13 does what JobRunnable kind 8 does.
class SwitchRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            6 -> (first as PublicKeyCreateController).callback.onError(second as CredentialException)
            else -> JobRunnable(8, first, second).run()
        }
    }
}
