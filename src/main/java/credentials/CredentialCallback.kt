package credentials

/** Gets a credential call's result or its error. */
interface CredentialCallback<R, E> {
    fun onResult(result: R)
    fun onError(error: E)
}
