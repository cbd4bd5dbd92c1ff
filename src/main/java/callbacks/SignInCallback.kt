package callbacks

/** Gets the outcome of a call to Dart. */
interface SignInCallback {
    operator fun invoke(result: Result<Any?>)
}
