/*
 * Exposes the current process name, which requires API level 28 (P) or higher.
 */
package app.work

import android.app.Application
import android.os.Build
import androidx.annotation.RequiresApi

object ProcessUtils {

    val processName: String
        @RequiresApi(Build.VERSION_CODES.P)
        get() = Application.getProcessName()
}
