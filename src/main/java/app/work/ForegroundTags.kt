/*
 * Holds the prefixed log tag used for foreground work runs.
 */
package app.work

import workcore.WorkLogger

object ForegroundTags {

    val TAG: String = WorkLogger.tagWithPrefix("WorkForegroundRunnable")
}
