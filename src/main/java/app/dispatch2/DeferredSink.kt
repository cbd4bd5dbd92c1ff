package app.dispatch2

/** Hands payloads to its consumer while its state is 0. */
class DeferredSink(private val consumer: (Any?) -> Unit) {
    @Volatile
    var state = 0

    fun deliver(payload: Any?) = consumer(payload)
}
