package credentialerrors

/** A credential retrieval that failed, with its type. */
class RetrievalException(val type: String, message: String?) : Exception(message)
