package createresult

import credentials.CredentialCallback

/** A credential creation that reports to its callback. */
class ResultCreateController(private val callback: CredentialCallback<Any?, in Exception>) {
    fun resultCallback() = callback
}
