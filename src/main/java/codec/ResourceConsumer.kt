package codec

/** Takes a resource entry. */
interface ResourceConsumer {
    fun accept(o: Any?)
}
