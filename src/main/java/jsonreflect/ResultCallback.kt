package jsonreflect

/** Builds a new instance of one type. */
interface ResultCallback {
    fun create(): Any?
}
