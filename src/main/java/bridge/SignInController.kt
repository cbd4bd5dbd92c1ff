package bridge

import P.CredentialException
import credentials.CredentialCallback
import java.util.concurrent.Executor

/** A sign-in controller: the executor its results are delivered on, and its callback. */
class SignInController(private val executor: Executor, val callback: CredentialCallback<Any?, in CredentialException>) {
    fun executor(): Executor = executor
}
