package jsonbinding

/** A value that could not be built for binding. */
class FailureException(message: String?) : RuntimeException(message)
