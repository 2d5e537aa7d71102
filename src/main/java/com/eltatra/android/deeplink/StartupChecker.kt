/*
 * Runs an ordered chain of startup steps for one activity and resolves to a StartUpCheckResult
 * that says where to go next. doStartupChecks links Completables in sequence: record the start
 * time, require Play services, require free storage, ask the Button merchant wrapper for a
 * post-install intent, initialize Branch, load account data or remote config, then wait out the
 * rest of the splash time. The steps share state through fields: startTime is set first and read
 * by the splash delay, buttonIntent is set by the merchant step and read when choosing the
 * destination, and consumedWebLinks lasts across runs of the same instance. Of the Completable
 * steps, only the Play services and storage checks end the chain with an error; the others
 * complete even after a failure.
 */
package com.eltatra.android.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.google.android.gms.common.ConnectionResult

import com.eltatra.android.R
import com.eltatra.android.RoverData
import com.eltatra.android.gcm.BranchioHelper
import com.eltatra.android.ui.settings.RemoteConfigurationRepository
import com.eltatra.android.utils.LoginHelper
import com.eltatra.android.utils.inject.PerActivity
import com.eltatra.android.wrappers.ButtonMerchantWrapper
import com.eltatra.android.wrappers.ClientHelperWrapper
import com.eltatra.android.wrappers.DbOpenHelperWrapper
import com.eltatra.android.wrappers.GoogleApiAvailabilityWrapper
import com.eltatra.android.wrappers.SystemWrapper
import com.eltatra.android.wrappers.ToastWrapper
import com.eltatra.api.LogManager

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.inject.Inject

import kotlin.math.max

@PerActivity
open class StartupChecker @Inject internal constructor(
    val activity: Activity,
    val branchHelper: BranchioHelper,
    val roverData: RoverData,
    val loginHelper: LoginHelper,
    val configurationRefresher: RemoteConfigurationRepository,
    val googleApiAvailabilityWrapper: GoogleApiAvailabilityWrapper,
    internal val toastWrapper: ToastWrapper,
    val dbOpenHelperWrapper: DbOpenHelperWrapper,
    val buttonMerchantWrapper: ButtonMerchantWrapper,
    val clientHelperWrapper: ClientHelperWrapper,
    val systemWrapper: SystemWrapper
) {
    private val TAG = StartupChecker::class.java.simpleName

    private val PLAY_SERVICES_RESOLUTION_REQUEST = 9000

    /**
     * Set by trackStartTime when the chain is subscribed, so the splash wait counts the time
     * already spent in the checks in between.
     */
    private var startTime : Long = 0

    // Web deep links that were already opened; they fall back to home when seen again
    private val consumedWebLinks : MutableMap<String, Boolean> = HashMap()

    /**
     * When non-null this intent wins over every deep link source in continueToNextScreen; the
     * merchant callback overwrites it, possibly with null, on each run.
     */
    var buttonIntent: Intent? = null

    /**
     * Only strings matching the pattern are recorded, so only those are sent home on a later run;
     * other links can be opened again and again.
     */
    private fun addWebDeepLinkToConsumedList(deepLink: String) {
        val regex = "rover://web*".toRegex()
        if (regex.containsMatchIn(deepLink)) {
            consumedWebLinks[deepLink] = true
        }
    }

    /**
     * Each step is deferred, so nothing runs until subscription and the steps run strictly one
     * after another; an error in any step skips all later steps. Both outcomes are reported
     * remotely before they reach the subscriber.
     */
    open fun doStartupChecks(minSplashTime: Long): Single<StartUpCheckResult> {
        return trackStartTime()
                .andThen(checkGooglePlayServices())
                .andThen(checkEnoughStorageSpace())
                .andThen(fetchButtonMerchantDeepLink())
                .andThen(initializeBranch())
                .andThen(loadData())
                .andThen(continueAfterSplash(minSplashTime))
                .doOnSuccess {
                    LogManager.Remote.send("startup_checker_success",
                            "hasIntent", it.intent,
                            "deepLinkUri", it.deepLinkUri?.toString(),
                            "deepLinkString", it.deepLinkString)
                }
                .doOnError { error ->
                    LogManager.Remote.send("startup_checker_error", error)
                }
    }

    /**
     * fromAction reads the clock at subscription time, not when doStartupChecks is called.
     */
    private fun trackStartTime(): Completable {
        return Completable.fromAction {
            LogManager.Remote.leaveBreadcrumb("StartupChecker.trackStartTime")
            startTime = systemWrapper.currentTimeMillis()
        }
    }

    private fun checkGooglePlayServices(): Completable {
        return Completable.create { emitter ->
            LogManager.Remote.leaveBreadcrumb("StartupChecker.checkGooglePlayServices")
            val googlePlayStatus = googleApiAvailabilityWrapper.isGooglePlayServicesAvailable(activity)
            // SUCCESS completes; a user-resolvable status shows the platform dialog and fails only
            // when it is dismissed; any other status shows a toast and fails at once.
            if (googlePlayStatus != ConnectionResult.SUCCESS) {
                if (googleApiAvailabilityWrapper.isUserResolvableError(googlePlayStatus)) {
                    val dialog = googleApiAvailabilityWrapper.getErrorDialog(
                        activity,
                        googlePlayStatus,
                        PLAY_SERVICES_RESOLUTION_REQUEST
                    ).apply {
                        // The chain stays pending while the dialog is visible, and dismissing it
                        // always ends startup with GooglePlayServicesUnavailableException.
                        setOnDismissListener { emitter.onError(GooglePlayServicesUnavailableException()) }
                    }
                    dialog.show()
                }
                else {
                    toastWrapper.showShort(R.string.google_play_required)
                    emitter.onError(GooglePlayServicesUnavailableException())
                }
            }
            else {
                emitter.onComplete()
            }
        }
    }

    private fun checkEnoughStorageSpace(): Completable {
        return Completable.create { emitter ->
            LogManager.Remote.leaveBreadcrumb("StartupChecker.checkEnoughStorageSpace")
            if (!dbOpenHelperWrapper.hasSufficientFreeSpace(activity)) {
                toastWrapper.showShort(R.string.toast_insufficient_space)
                emitter.onError(NotEnoughStorageSpaceException())
            } else {
                emitter.onComplete()
            }
        }
    }

    private fun fetchButtonMerchantDeepLink(): Completable {
        return Completable.create { emitter ->
            LogManager.Remote.leaveBreadcrumb("StartupChecker.fetchButtonMerchantDeepLink")
            // The callback completes even when error is set, so a failed lookup is only logged and
            // buttonIntent takes whatever intent comes back.
            buttonMerchantWrapper.handlePostInstallIntent(activity) { intent, error ->
                if (error != null) {
                    LogManager.Remote.leaveBreadcrumb("Error checking post install intent")
                    Log.e(TAG, "Error checking post install intent", error)
                }
                buttonIntent = intent
                emitter.onComplete()
            }
        }
    }

    private fun initializeBranch(): Completable {
        return Completable.create { emitter ->
            LogManager.Remote.leaveBreadcrumb("StartupChecker.initializeBranch")

            // The callback unregisters itself before completing so a later init finish cannot
            // signal this emitter again; it is registered before initialize so it is already in
            // place when Branch reports back.
            branchHelper.setCallback(object : BranchioHelper.BranchIOCallback {
                override fun onBranchInitFinished() {
                    branchHelper.setCallback(null)
                    emitter.onComplete()
                }
            })
            branchHelper.initialize(activity.intent.data, activity)
        }
    }

    private fun loadData(): Completable {
        // The login refresh runs only when there is an API key but the user or the service types
        // are missing; every other case, including no key, refreshes the remote configuration
        // instead.
        return if (roverData.apiKey != null && (roverData.self == null || roverData.allServiceTypes.isEmpty())) {
            Completable.create { emitter ->
                LogManager.Remote.leaveBreadcrumb("StartupChecker.loadData with ApiKey")
                val task = loginHelper.startRefresh()
                clientHelperWrapper.commonErrorResponse(
                    activity,
                    task
                )
                // continueWith runs however the task ends, so this step completes on success and
                // on failure alike.
                task.continueWith {
                    emitter.onComplete()
                }
            }
        }
        else {
            // The config refresh is capped at two seconds, and any error, a timeout included, is
            // logged and then turned into completion by onErrorComplete, so a slow or failing
            // refresh never stops startup.
            Completable.fromAction {
                LogManager.Remote.leaveBreadcrumb("StartupChecker.loadData without ApiKey")
            }
                .andThen(configurationRefresher.refreshNow()
                    .timeout(2, TimeUnit.SECONDS)
                    .doOnError { error ->
                        if (error is TimeoutException) {
                            LogManager.Remote.leaveBreadcrumb("StartupChecker.loadData timeout")
                        }
                        LogManager.d("StartupChecker", "error refreshing config", error)
                    }
                ).onErrorComplete()
        }
    }

    private fun continueAfterSplash(minSplashTime: Long): Single<StartUpCheckResult> {
        return Single.create<Long> { emitter ->
            LogManager.Remote.leaveBreadcrumb("StartupChecker.continueAfterSplash")
            // Example: with minSplashTime 2000 and 1500 ms spent since trackStartTime, the delay
            // is 500 ms; if the checks took 2500 ms the difference is -500 and max clamps it to 0.
            val lullTime = systemWrapper.currentTimeMillis() - startTime
            emitter.onSuccess(
                max(
                    0L,
                    minSplashTime - lullTime
                )
            )
        }.flatMap {
            // delay holds back the emitted result, not the work inside continueToNextScreen, so
            // the destination is worked out at once and delivered after the remaining splash time.
            continueToNextScreen()
                    .delay(it, TimeUnit.MILLISECONDS)
        }
    }

    private fun continueToNextScreen(): Single<StartUpCheckResult> {
        return Single.create<StartUpCheckResult> { emitter ->
            LogManager.Remote.leaveBreadcrumb("StartupChecker.continueToNextScreen")
            if (buttonIntent != null) {
                emitter.onSuccess(StartUpCheckResult(buttonIntent))
            }
            else {
                // Source order: the activity's data URI, else the run_action extra; a Branch deep
                // link, when present, overrides both.
                var deepLinkString: String? = null
                    activity.intent.apply {
                        deepLinkString = data?.toString() ?: getStringExtra("run_action")
                    }
                if (branchHelper.deepLink != null) deepLinkString = branchHelper.deepLink
                deepLinkString = if (consumedWebLinks.get(deepLinkString) ?: false || deepLinkString == null) {
                    "rover://home"
                } else {
                    deepLinkString
                }
                var deepLinkUri = Uri.parse(deepLinkString)
                // Every destination except home gets _external_=true added to its URI, while
                // deepLinkString keeps the plain value, so the result carries both forms.
                if ("rover://home" != deepLinkString) {
                    deepLinkUri = deepLinkUri.buildUpon()
                        .appendQueryParameter("_external_", "true").build()
                    addWebDeepLinkToConsumedList(deepLinkString!!)
                }
                deepLinkUri?.let {
                    emitter.onSuccess(
                        StartUpCheckResult(
                            null,
                            deepLinkUri,
                            deepLinkString
                        )
                    )
                }
                        ?: emitter.onError(NoDeepLinkURIFoundException())
            }
        }
    }
}
