package jsonio

/** A type that JSON binding cannot build. */
class JsonIoFailure(message: String?) : RuntimeException(message)
