package app.work

import androidx.work.impl.WorkDatabase
import workruntime.WorkManagerComponent

// Kind 0 cancels every id stored under the tag, together with its dependents; SwitchingCallable
// kind 0 runs it inside a database transaction.
class TransactionRunnable(val database: WorkDatabase, val tag: String, val workManager: WorkManagerComponent, val kind: Int) : Runnable {
    override fun run() {
        for (id in database.workSpecDao().idsForTag(tag)) {
            WorkCancellation.cancelWorkRecursively(workManager, id)
        }
    }
}
