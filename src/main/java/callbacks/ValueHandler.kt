package callbacks

/** Takes a task's value. */
interface ValueHandler {
    operator fun invoke(value: Any?)
}
