/*
 * Receives deep links, runs the app's startup checks each time it resumes, and acts on the result.
 * A ready-made intent is started directly, while a URI is handed to deepLinkLauncher with a forced
 * backstack rebuild. An empty result or an error finishes the activity. minSplashTime is passed to
 * the checks; it is zero here, and subclasses can raise it.
 */
package com.eltatra.android.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.tracking.DeveloperMetricsLogger
import com.eltatra.api.LogManager
import com.usebutton.merchant.ButtonMerchant
import io.branch.referral.Branch
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Endpoint for deeplinks
 */
open class DeepLinkReceiverActivity : BaseRoverActivity() {

    @Inject lateinit var startupChecker: StartupChecker
    @Inject lateinit var devLogger: DeveloperMetricsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the launch intent to Button merchant tracking once per creation.
        ButtonMerchant.trackIncomingIntent(this, intent)
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent means later reads, such as the trackEvent check in
        // onSuccess, see the newest launch rather than the first.
        this.intent = intent
    }


    override fun onResume() {
        super.onResume()
        // The subscription is added to compositeDisposable, and its results are handled on the
        // main thread.
        compositeDisposable.add(startupChecker.doStartupChecks(minSplashTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object : Consumer<StartUpCheckResult> {
                            override fun accept(x: StartUpCheckResult) {
                                val (intent, deepLinkUri, deepLinkString) = x
                                // A non-null intent wins over a URI, and the URI path needs both
                                // the Uri and its string.
                                when {
                                    intent != null -> {
                                        LogManager.Remote.send("deeplink", "eventDescription", "startup checks success intent")
                                        onSuccess(intent)
                                    }
                                    deepLinkUri != null && deepLinkString != null -> {
                                        LogManager.Remote.send("deeplink", "eventDescription", "startup checks success deeplinkUri")
                                        onSuccess(deepLinkUri, deepLinkString)
                                    }
                                    else -> finish()
                                }
                            }
                        },
                        object : Consumer<Throwable> {
                            override fun accept(e: Throwable) {
                                LogManager.Remote.send("deeplink", e,
                                        "eventDescription", "startup checks fail")
                                finish()
                            }
                        }
                )
        )

    }

    public override fun onStart() {
        super.onStart()
        // Called on every start, not only the first.
        Branch.expectDelayedSessionInitialization(true)
    }


    override fun updateAnalyticsValues() {
        screenName = "notRequired"
    }

    protected open val minSplashTime: Long
        get() = 0L

    /**
     * The trackEvent extra is read from the activity's current intent. When it is present, the
     * deep link string is attached to the developer metrics and the running transaction is
     * stopped.
     */
    private fun onSuccess(deepLinkUri: Uri, deepLinkString: String) {
        deepLinkLauncher.launch(this, deepLinkUri, true)
        if (intent.hasExtra("trackEvent")) {
            devLogger.attachAdditionalInfo(Pair("deeplink", deepLinkString))
            devLogger.stopTransaction()
        }
    }
    private fun onSuccess(intent: Intent) = startActivity(intent)



    companion object {
        // Same key string as DeepLinkCreator.ARG_URL.
        const val ARG_URL = "url"
        const val EXTRA_FORCE_REBUILD_BACKSTACK = "forceRebuildBackstack"
    }
}
