/*
 * Builds a job for the datatransport scheduler service that carries the backend name and attempt
 * number as extras, and hands it to the system job scheduler.
 */
package scheduling

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

/** Schedules the upload of a context's events as a job of the datatransport job service. */
class JobSchedulerUploads(private val context: Context) {
    fun schedule(transportContext: String, attemptNumber: Int) {
        val extras = PersistableBundle()
        extras.putString("backendName", transportContext)
        extras.putInt("attemptNumber", attemptNumber)
        // The job id is the backend name's hash, so scheduling the same name again replaces that
        // name's pending job.
        val job = JobInfo.Builder(transportContext.hashCode(), ComponentName(context, JobInfoSchedulerService::class.java))
            .setExtras(extras)
            .build()
        context.getSystemService(JobScheduler::class.java)!!.schedule(job)
    }
}
