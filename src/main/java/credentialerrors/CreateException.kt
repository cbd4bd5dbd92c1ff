package credentialerrors

/** A credential creation that failed, with its type. */
open class CreateException(val type: String, message: String?) : Exception(message)
