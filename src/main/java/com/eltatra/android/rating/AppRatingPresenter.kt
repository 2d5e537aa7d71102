/*
 * Decides when to show the rating flow and runs it as a Completable chain.
 * showPrePromptOrRatingDialog is the entry point. With fewer than 2 stored positive answers it
 * falls through to showPrePromptDialog, which shows the pre-prompt at most once per 90 days,
 * routes the answer to a thank-you or feedback dialog, and opens the help center on a feedback
 * yes. At 2 or more it resets the counter, stamps the prompt time and runs the Google Play in-app
 * review flow. Both paths share the preferences file written by AppRatingPrePromptDialog.
 */
package com.eltatra.android.rating

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.eltatra.android.config.Config
import com.eltatra.android.ui.web.WebViewLauncher
import com.eltatra.android.utils.inject.PerActivity
import com.eltatra.api.LogManager
import com.eltatra.api.models.ApiKey
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider

@PerActivity
class AppRatingPresenter @Inject constructor(
    private val activity: AppCompatActivity,
    private val config: Config,
    private val apiKeyProvider: Provider<ApiKey>,
    private val webViewLauncher: WebViewLauncher,
    private val prePromptDialog: AppRatingPrePromptDialog
) {

    companion object {
        /**
         * Preference key for the millisecond time of the last prompt; both the pre-prompt path and
         * the store review path write it.
         */
        const val LAST_RATING_PROMPTED_TIME_STAMP = "last_rating_time_stamp"
    }

    private fun launchHelpCenterWebView(): Completable {
        return Completable.create { emitter ->
            val countryConfig =
                config.countryConfig.getCountryConfigurationFromApiKey(apiKeyProvider.get())

            // With no support URL for the current country, the Completable still completes, so the
            // flow ends without opening anything.
            val supportUrl = countryConfig.urls?.supportUrl
            if (supportUrl != null) {
                val builder = webViewLauncher.showEmbedded(supportUrl)
                activity.startActivity(builder.build())
            }
            emitter.onComplete()
        }
    }

    private fun showGooglePlayRatingDialog(): Completable {
        return Completable.create { emitter ->
            val manager = ReviewManagerFactory.create(activity)
            // requestReviewFlow is asynchronous, so the Completable ends only from one of these
            // listener callbacks.
            manager.requestReviewFlow().addOnCompleteListener { requestResult ->
                if (requestResult.isSuccessful) {
                    val reviewInfo = requestResult.result
                    if (reviewInfo == null) {
                        // A successful task that carries no ReviewInfo becomes an error rather
                        // than a silent completion.
                        emitter.onError(Throwable("reviewInfo is null"))
                        return@addOnCompleteListener
                    }
                    LogManager.Remote.send("rating_shown")
                    // A failed launch is passed on as an error; otherwise the Completable
                    // completes once the launched flow's task finishes.
                    manager.launchReviewFlow(activity, reviewInfo)
                        .addOnFailureListener { exception ->
                            emitter.onError(exception)
                        }
                        .addOnCompleteListener {
                            emitter.onComplete()
                        }
                } else {
                    emitter.onComplete()
                    // There was some problem, continue regardless of the result.
                }
            }
        }
    }

    fun showPrePromptDialog(): Completable {
        val prefs = activity.getSharedPreferences(
            "roverpreferences",
            Context.MODE_PRIVATE
        )
        val now = System.currentTimeMillis()
        // A missing timestamp reads as 0, so on first use the gap is the whole clock value and the
        // 90-day test passes.
        val lastPromptTime = prefs.getLong(LAST_RATING_PROMPTED_TIME_STAMP, 0)

        // Whole days, rounded down, used only for the log event; the decision below compares
        // milliseconds.
        val daysSinceLastPrompt = TimeUnit.DAYS.convert(
            now - lastPromptTime, TimeUnit.MILLISECONDS
        )
        LogManager.Remote.send("last_prompted_check", "days_since_prompt", daysSinceLastPrompt)
        // Example: a prompt 91 days ago gives a gap above 90 × 86,400,000 ms, so the dialog shows;
        // after 89 days the call completes at once.
        return if (now - lastPromptTime > TimeUnit.DAYS.toMillis(90)) {
            val editor = prefs.edit()
            // The timestamp is written before the dialog appears, so a dismissed prompt still
            // starts a new 90-day wait.
            editor.putLong(
                LAST_RATING_PROMPTED_TIME_STAMP,
                System.currentTimeMillis()
            )
            editor.apply()
            prePromptDialog.showPrePromptDialog()
                .flatMap { thanks ->
                    if (thanks) {
                        prePromptDialog.showThankYouDialog()
                    } else {
                        prePromptDialog.showFeedbackDialog()
                    }
                }
                .flatMapCompletable { goToFeedback ->
                    if (goToFeedback) {
                        launchHelpCenterWebView()
                    } else {
                        Completable.complete()
                    }
                }
        } else Completable.complete()
    }

    fun showPrePromptOrRatingDialog(): Completable {
        val prefs = activity.getSharedPreferences(
            "roverpreferences",
            Context.MODE_PRIVATE
        )

        val positiveInteractionCount = prefs.getInt(AppRatingPrePromptDialog.PREFS_SHOULD_ASK_TO_RATE, 0)
        LogManager.Remote.send(
            "rating_should_show_check",
            "positive_count",
            positiveInteractionCount
        )
        // Example: counts 0 and 1 go through the time-gated pre-prompt. After a second yes the
        // count is 2, and this call goes straight to the store review with no 90-day check.
        return if (positiveInteractionCount < 2) {
            showPrePromptDialog()
        } else {
            val editor = prefs.edit()
            // Resetting the count to 0 and stamping the time before the review means the next
            // store review needs two new yes answers, and the pre-prompt then waits 90 days.
            editor.putInt(AppRatingPrePromptDialog.PREFS_SHOULD_ASK_TO_RATE, 0)
            editor.putLong(
                LAST_RATING_PROMPTED_TIME_STAMP,
                System.currentTimeMillis()
            )
            editor.apply()
            showGooglePlayRatingDialog()
        }
    }
}
