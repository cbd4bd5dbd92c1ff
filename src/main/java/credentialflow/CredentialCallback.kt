package credentialflow

/** Gets a credential call's result. */
interface CredentialCallback {
    fun onResult(value: Any?)
}
