/*
 * Runs image processing jobs from the job dispatcher. Each started job's tag keys a cancellation
 * source in active and is passed to the injected processor. When the task ends, jobFinished runs
 * on the UI thread and asks for a reschedule if the task faulted or was cancelled. onStopJob
 * cancels that source and asks for a retry while the pending image is still incomplete.
 */
package com.eltatra.android.images

import bolts.CancellationTokenSource

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import com.eltatra.android.RoverApplication
import com.eltatra.android.api.ClientHelper
import com.eltatra.api.LogManager
import com.eltatra.api.async.RoverExecutors

import java.util.HashMap

import javax.inject.Inject

class ImageJobService: JobService() {
    @Inject
    lateinit var rip: JobBasedRemoteImageProcessor
    var active: MutableMap<String, CancellationTokenSource> = HashMap()
    override fun onCreate() {
        super.onCreate()
        RoverApplication.component(this).inject(this)
    }

    override fun onStartJob(jobParameters: JobParameters?): Boolean {
        return jobParameters?.let { job ->
            LogManager.d("ImageJobService", "Send started")
            val cts = CancellationTokenSource()
            active[job.tag] = cts
            val task = rip.processImage(job.tag, cts.token)
            ClientHelper.commonErrorResponse(this, task)
            task.continueWith({
                LogManager.d("ImageJobService", "Send Finished")
                jobFinished(job, it.isFaulted || it.isCancelled)
            }, RoverExecutors.UI_THREAD_EXECUTOR())
            // Returning true tells the dispatcher the work continues until jobFinished is called;
            // a task that has already completed returns false.
            !task.isCompleted
        }?:false
    }

    override fun onStopJob(jobParameters: JobParameters?): Boolean {
        return jobParameters?.let { job ->
            LogManager.d("ImageJobService", "Send force stopped")
            active[job.tag]?.cancel()
            val pendingImage = rip.data.getPendingImage(job.tag)
            return pendingImage != null && !pendingImage.completed
        }?:false
    }
}
