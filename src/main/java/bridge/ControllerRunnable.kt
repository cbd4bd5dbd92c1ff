package bridge

import P.CredentialException

// Kind 0 delivers the error to the controller's callback.
class ControllerRunnable(val controller: SignInController, val error: CredentialException, val kind: Int) : Runnable {
    override fun run() {
        controller.callback.onError(error)
    }
}
