package workcore

import android.util.Log

/** The work runtime's logger: writes to Android's log under tags that carry a common prefix. */
class WorkLogger {

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        private const val PREFIX = "WM-"

        // Android log tags are at most 23 characters long.
        private const val MAX_TAG_LENGTH = 23

        private val instance = WorkLogger()

        @JvmStatic
        fun get(): WorkLogger = instance

        @JvmStatic
        fun tagWithPrefix(tag: String): String = (PREFIX + tag).take(MAX_TAG_LENGTH)
    }
}
