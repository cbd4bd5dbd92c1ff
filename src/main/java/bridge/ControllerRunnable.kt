package bridge

import P.g_2

// Kind 0 delivers the error to the controller's callback.
class ControllerRunnable(val controller: SignInController, val error: g_2, val kind: Int) : Runnable {
    override fun run() {
        controller.callback.onError(error)
    }
}
