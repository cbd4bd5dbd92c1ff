package P

/** A credential call that failed, with its error type. */
class CredentialException(val type: String, message: String?) : Exception(message)
