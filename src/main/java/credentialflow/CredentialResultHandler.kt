package credentialflow

/** Gets a credential call's result. */
interface CredentialResultHandler {
    fun onResult(value: Any?)
}
