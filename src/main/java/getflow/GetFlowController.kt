package getflow

import credentials.CredentialCallback

/** A credential retrieval that reports to its callback. */
class GetFlowController(private val callback: CredentialCallback<Any?, in Exception>) {
    fun resultCallback() = callback
}
