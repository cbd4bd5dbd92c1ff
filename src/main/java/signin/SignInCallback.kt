package signin

/** Gets a sign-in task's value or its error. */
interface SignInCallback {
    fun onSuccess(value: Any?)
    fun onError(e: Exception)
}
