/*
 * Updates a work item's foreground details off the caller's thread. Each call packs the updater,
 * work id, details and context into an UpdateWorkRequest and hands it to the task runner's serial
 * executor. Requests therefore run one after another in submission order. The work spec DAO is
 * taken from the database once, at construction.
 */
package app.work

import android.annotation.SuppressLint
import android.content.Context
import androidx.concurrent.futures.b_2
import androidx.work.impl.WorkDatabase
import foreground.ForegroundRegistry
import futures.ExecutorResolver
import java.util.UUID
import tasks.TaskRunner
import workcore.ForegroundDetails
import workcore.WorkLogger

/**
 * Sets the foreground details of a work item asynchronously on the task executor.
 */
class WorkForegroundUpdater
@SuppressLint("LambdaLast")
constructor(
    database: WorkDatabase,
    val foregroundProcessor: ForegroundRegistry,
    val taskExecutor: TaskRunner
) {

    // This DAO is fetched once and shared by every request this updater creates.
    val workSpecDao = database.workSpecDao()

    companion object {
        val TAG = WorkLogger.tagWithPrefix("WMFgUpdater")
    }

    // The request is labelled "setForegroundAsync" for the resolver, and the method returns
    // whatever b_2.a produces for it.
    fun setForegroundAsync(
        context: Context,
        workSpecId: UUID,
        foregroundInfo: ForegroundDetails
    ) = run {
        val updateWorkRequest =
            UpdateWorkRequest(
                this,
                workSpecId,
                foregroundInfo,
                context
            )
        val serialExecutor = taskExecutor.serialExecutor
        b_2.a(ExecutorResolver(serialExecutor, "setForegroundAsync", updateWorkRequest))
    }
}
