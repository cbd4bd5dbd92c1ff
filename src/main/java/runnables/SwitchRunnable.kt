package runnables

import jobs.JobRunnable

// `kind` selects which captured action runs. Kind 13 does what JobRunnable kind 8 does.
class SwitchRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            else -> JobRunnable(8, first, second).run()
        }
    }
}
