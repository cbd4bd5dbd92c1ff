package credentialflow

/** Gets a credential call's result. */
interface VoidCallback {
    fun onResult(value: Any?)
}
