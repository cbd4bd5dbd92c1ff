package app.dispatch2

import android.os.SystemClock

/** The clock that events are stamped with. */
class TimeSource {
    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}
