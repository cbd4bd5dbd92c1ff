package app.dispatch2

/** Provides a new object. */
interface Provider {
    fun create(): Any?
}
