package availability

/** Reports a failed availability call by its name. */
interface ErrorReporter {
    fun report(call: String, message: String?)
}
