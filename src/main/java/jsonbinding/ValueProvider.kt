package jsonbinding

/** Provides a new instance. */
interface ValueProvider {
    fun provide(): Any?
}
