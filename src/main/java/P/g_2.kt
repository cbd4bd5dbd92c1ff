package P

/** A credential call that failed, with its error type. */
class g_2(val type: String, message: String?) : Exception(message)
