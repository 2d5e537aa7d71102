package com.eltatra.android.images

import bolts.CancellationToken
import bolts.Task

import com.firebase.jobdispatcher.Constraint
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.firebase.jobdispatcher.Lifetime
import com.firebase.jobdispatcher.RetryStrategy
import com.firebase.jobdispatcher.Trigger
import com.eltatra.api.LogManager

import javax.inject.Inject

/**
 * A remote image processor that schedules processing through FirebaseJobDispatcher jobs.
 * Actual image processing and data management are handled in the superclass.
 */
class JobBasedRemoteImageProcessor @Inject constructor() :
    RemoteImageProcessor() {
    /**
     * Work is scheduled through dispatched jobs, so these lifecycle hooks have nothing to start,
     * stop or clear.
     */
    override fun start() { }
    override fun shutdown() { }
    override fun clearQueue() { }
    /**
     * Failed images are requeued through the same dispatch path with zero delay.
     */
    override fun processFailImages() {
        queueProcessImages(0)
    }

    fun processImage(image: String, ct: CancellationToken?): Task<PendingImage> {
        val pendingImage = data.getPendingImage(image)
        // An unknown image resolves to a null result rather than a fault, so the job ends as
        // neither faulted nor cancelled.
        return if (pendingImage == null) Task.forResult(null) else processImage(pendingImage, ct)
    }
    override fun queueProcessImages(delay: Long) {
        LogManager.d("JobBasedRemoteImageProcessor", "Queuing Jobs")
        // Stalled, cancelled and completed images are skipped, and one job is dispatched per
        // remaining image using its url.
        data.listPendingImages().filter { image ->
            return@filter !image.isStalled() &&
                    !image.cancelled &&
                    !image.completed
        }.forEach { image ->
            val dispatcher = FirebaseJobDispatcher(GooglePlayDriver(context))
            dispatcher.mustSchedule(
                dispatcher.newJobBuilder()
                    .setService(ImageJobService::class.java)
                    .setTag(image.url)
                    .setRecurring(false)
                    .setLifetime(Lifetime.FOREVER)
                    .setTrigger(Trigger.executionWindow(0, 2))
                    .setReplaceCurrent(false)
                    .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                    .setConstraints(Constraint.ON_ANY_NETWORK).build()
            )
        }
    }

    override fun processImage(
        image: PendingImage,
        ct: CancellationToken?
    ): Task<PendingImage> {
        val current = System.currentTimeMillis()
        // Images past expiry go to expireStep instead of being processed. An expiration equal to
        // the current time is still processed.
        return if (image.expiration < current) {
            expireStep(image)
        } else super.processImage(image, ct)
    }

    companion object {
        private val TAG = HandlerBasedRemoteImageProcessor::class.java.simpleName
    }
}
