/*
 * Loads a walk route image URL through ReportCardDataClient and publishes it, or null on failure,
 * through the imageUrl LiveData. loadImageUrl first starts a timeout timer, which creates a fresh
 * cancellation token. It then runs a request that retries every 5 seconds after an empty or
 * faulted result until it succeeds or the token is cancelled. When time runs out, the timer
 * cancels the token and posts null; a request that finishes first stops the timer and posts the
 * URL, rewritten when a feature flag is on.
 */
package com.eltatra.android.ui.maps

import androidx.lifecycle.MutableLiveData

import bolts.CancellationTokenSource
import bolts.Continuation
import bolts.Task

import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.ui.servicedelivery.ReportCardDataClient
import com.eltatra.android.utils.UrlHelper
import com.eltatra.api.LogManager
import com.eltatra.api.models.ImageInfo

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/** Responsible for getting the walk map image url from a [ReportCardDataClient] */
internal class WalkMapLoader(
  private val visitUrl: String?,
  private val dataClient: ReportCardDataClient,
  private val precommit: Boolean
) {
  private var loadTask: Task<Unit>? = null
  private var timeoutTask: TimerTask? = null
  private var timeoutTimer: Timer? = null

  /** The url of the image (if any) */
  val imageUrl = MutableLiveData<String>()

  /**
   * Replaced by startTimeout on each load, so loadImageUrlTask must start after it to check the
   * same token that the timer cancels.
   */
  private var cancellationTokenSource = CancellationTokenSource()

  private fun loadImageUrlTask(config: Config?): Task<ImageInfo> {
    return dataClient.getWalkRouteImage(visitUrl).continueWithTask(Continuation { task: Task<ImageInfo?>? ->
      if (cancellationTokenSource.isCancellationRequested) {
        Task.cancelled<ImageInfo>()
      } else if (task?.isFaulted == true || task?.result == null) {
        // The delay is bound to the token, so a timeout cuts the wait short instead of starting
        // another request.
        val retryDelay = Task.delay(TIME_BETWEEN_RETRIES_MS, cancellationTokenSource.token)
        if (task?.isFaulted == true) {
          imageUrl.postValue(null)
        }
        retryDelay.continueWithTask {
          loadImageUrlTask(config)
        }
      } else {
        Task.forResult(task.result)
      }
    })
  }

  private fun postImage(config: Config?, response: ImageInfo) {
    var walkMapImageUrl = UrlHelper.fixUriString(response.fullSizeWide)

    if (config?.isEnabled(FeatureFlag.USE_PRODUCTION_MAPBOX_URLS) == true) {
      walkMapImageUrl = walkMapImageUrl.replace("staging-\\d\\d".toRegex(), "WWW")
    }

    imageUrl.postValue(walkMapImageUrl)
  }

  private fun startTimeout() {
    // 30 seconds when precommit is true, otherwise 8 seconds.
    val timeoutMillis = if (precommit) TimeUnit.SECONDS.toMillis(30) else TimeUnit.SECONDS.toMillis(8)

    cancellationTokenSource = CancellationTokenSource()
    timeoutTimer?.cancel()
    val timer = Timer()
    timeoutTimer = timer
    val task = object : TimerTask() {
      override fun run() {
        LogManager.Remote.send("report_card_map_load_failed", "reason", "timeout", "precommit", precommit)
        cancellationTokenSource.cancel()
        imageUrl.postValue(null)
        timer.cancel()
      }
    }
    timer.schedule(task, timeoutMillis)

    timeoutTask = task
  }

  fun loadImageUrl(config: Config?) {
    if (visitUrl == null) {
      imageUrl.postValue(null)

      return
    }

    startTimeout()
    loadTask = loadImageUrlTask(config)?.continueWith {
      // Once the token has been cancelled, the timer has already posted null, so nothing more is
      // posted here.
      if (it.isCancelled || cancellationTokenSource.isCancellationRequested) {
        return@continueWith
      }

      timeoutTask?.cancel()
      timeoutTimer?.cancel()
      if (it.isFaulted || it.result === LOAD_FAILED) {
        LogManager.Remote.send("report_card_map_load_failed", "reason", "offline?", "precommit", precommit)
        imageUrl.postValue(null)
      } else if (it.result?.fullSizeWide != null) {
        it.result?.let { r -> postImage(config, r) }
      } else {
        imageUrl.postValue(null)
      }
    }
  }

  companion object {
    val LOAD_FAILED = ImageInfo()
    private const val TIME_BETWEEN_RETRIES_MS = 5000L
  }
}
