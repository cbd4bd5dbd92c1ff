package callbacks

/** Takes a task's value. */
interface ValueConsumer {
    operator fun invoke(value: Any?)
}
