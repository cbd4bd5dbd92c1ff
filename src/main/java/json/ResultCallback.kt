package json

/** Constructs a new instance of one type. */
interface ResultCallback {
    fun construct(): Any?
}
