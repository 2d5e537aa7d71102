package com.eltatra.android.images

import bolts.CancellationTokenSource

import com.firebase.jobdispatcher.q_2
import com.firebase.jobdispatcher.r_2
import com.eltatra.android.RoverApplication
import com.eltatra.android.api.ClientHelper
import com.eltatra.api.LogManager
import com.eltatra.api.async.RoverExecutors

import java.util.HashMap

import javax.inject.Inject

class ImageJobService: r_2() {
    @Inject
    lateinit var rip: JobBasedRemoteImageProcessor
    /**
     * Each started job's token source, keyed by the same value passed to processImage, so
     * onStopJob can cancel it.
     */
    var active: MutableMap<String, CancellationTokenSource> = HashMap()
    override fun onCreate() {
        super.onCreate()
        RoverApplication.component(this).inject(this)
    }

    override fun onStartJob(jobParameters: q_2?): Boolean {
        return jobParameters?.let { job ->
            LogManager.d("ImageJobService", "Send started")
            val cts = CancellationTokenSource()
            active[job.a()] = cts
            val task = rip.processImage(job.a(), cts.token)
            ClientHelper.commonErrorResponse(this, task)
            task.continueWith({
                LogManager.d("ImageJobService", "Send Finished")
                // Runs on the UI thread. A faulted or cancelled task passes true to jobFinished,
                // and a successful one passes false.
                jobFinished(job, it.isFaulted || it.isCancelled)
            }, RoverExecutors.UI_THREAD_EXECUTOR())
            // True while the task is still running; a task already complete here gives false.
            !task.isCompleted
        }?:false
    }

    override fun onStopJob(jobParameters: q_2?): Boolean {
        return jobParameters?.let { job ->
            LogManager.d("ImageJobService", "Send force stopped")
            active[job.a()]?.cancel()
            val pendingImage = rip.data.getPendingImage(job.a())
            // This non-local return yields true only while the pending image exists and is not yet
            // completed.
            return pendingImage != null && !pendingImage.completed
        }?:false
    }
}
