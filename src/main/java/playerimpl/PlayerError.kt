package playerimpl

/** A playback failure: its type, its error code and its cause. */
class PlayerError(val type: Int, val errorCode: Int, cause: Throwable?) : Exception(cause)
