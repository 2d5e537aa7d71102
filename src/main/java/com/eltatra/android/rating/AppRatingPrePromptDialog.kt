/*
 * Shows the three dialogs of the rating flow and turns each user answer into a one-shot
 * Single<Boolean>. Each method builds its dialog inside Single.create, so nothing appears until
 * subscription, and every subscription shows a fresh dialog. Only the pre-prompt touches storage.
 * It keeps a count of positive answers in the private preferences file that AppRatingPresenter
 * reads to decide when to hand over to the store review. Each button and cancel listener logs an
 * event and then emits the answer.
 */
package com.eltatra.android.rating

import android.content.Context
import android.content.DialogInterface
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.eltatra.android.R
import com.eltatra.android.ui.app.RRoverDialog
import com.eltatra.api.LogManager
import io.reactivex.Single
import javax.inject.Inject

class AppRatingPrePromptDialog @Inject constructor(
    private val activity: AppCompatActivity
) {

    companion object {
        /**
         * Preference key for the running count of positive pre-prompt answers; the presenter
         * launches the store review once this count reaches 2.
         */
        const val PREFS_SHOULD_ASK_TO_RATE = "should_ask_to_rate"
    }

    fun showPrePromptDialog(): Single<Boolean> {
        return Single.create { emitter ->
            LogManager.Remote.send("pre_prompt_shown")
            val prefs = activity.getSharedPreferences(
                "roverpreferences",
                Context.MODE_PRIVATE
            )
            // One editor is shared by both button listeners; each puts its value and then applies
            // it asynchronously.
            val editor = prefs.edit()

            val dialog = RRoverDialog.newInstance(
                activity.getString(R.string.pre_prompt_title),
                null,
                secondaryCta = activity.getString(R.string.pre_prompt_negative),
                primaryCta = activity.getString(R.string.pre_prompt_positive),
                orientation = LinearLayout.VERTICAL
            )

            dialog.setPrimaryClickListener {
                LogManager.Remote.send("pre_prompt_positive")

                dialog.dismiss()
                // Increments the positive count from the stored value, so 0 becomes 1; a second
                // yes makes it 2, and the next presenter check then goes to the store review.
                editor.putInt(
                    PREFS_SHOULD_ASK_TO_RATE,
                    prefs.getInt(PREFS_SHOULD_ASK_TO_RATE, 0) + 1
                )
                editor.apply()
                // true leads the presenter on to the thank-you dialog.
                emitter.onSuccess(true)
            }
            dialog.setSecondaryClickListener {
                LogManager.Remote.send("pre_prompt_negative")

                dialog.dismiss()
                // A no resets the count to 0, so two fresh yes answers are needed again before the
                // store review is reached.
                editor.putInt(PREFS_SHOULD_ASK_TO_RATE, 0)
                editor.apply()
                emitter.onSuccess(false)
            }
            // Dismissing without a button leaves the count unchanged but still answers false,
            // which the presenter treats like a no by following it with the feedback dialog.
            dialog.onCancelListener = DialogInterface.OnCancelListener {
                LogManager.Remote.send("pre_prompt_cancel")
                emitter.onSuccess(false)
            }
            dialog.show(activity.supportFragmentManager, "AppRatingPrePrompt")
        }
    }

    fun showFeedbackDialog(): Single<Boolean> {
        return Single.create { emitter ->
            LogManager.Remote.send("feedback_shown")

            val dialog = RRoverDialog.newInstance(
                activity.getString(R.string.feedback_title),
                activity.getString(R.string.feedback_message),
                activity.getString(R.string.feedback_negative),
                activity.getString(R.string.feedback_positive),
                orientation = LinearLayout.VERTICAL
            )

            // Only a primary click here, reported as true, makes the presenter open the help
            // center page.
            dialog.setPrimaryClickListener {
                LogManager.Remote.send("feedback_yes")

                dialog.dismiss()
                emitter.onSuccess(true)
            }

            dialog.setSecondaryClickListener {
                LogManager.Remote.send("feedback_no")

                dialog.dismiss()
                emitter.onSuccess(false)
            }

            dialog.onCancelListener = DialogInterface.OnCancelListener {
                LogManager.Remote.send("feedback_no_cancel")

                emitter.onSuccess(false)
            }

            dialog.show(activity.supportFragmentManager, "FeedbackDialog")
        }
    }

    fun showThankYouDialog(): Single<Boolean> {
        return Single.create { emitter ->
            LogManager.Remote.send("thank_you_shown")

            val dialog = RRoverDialog.newInstance(
                activity.getString(R.string.thank_you_title),
                activity.getString(R.string.thank_you_message),
                null,
                activity.getString(R.string.done)
            )

            // This dialog registers only a primary click listener.
            dialog.setPrimaryClickListener {
                dialog.dismiss()
                // Every way out of the thank-you dialog emits false, so the presenter ends the
                // flow without opening the help center.
                emitter.onSuccess(false)
            }

            dialog.onCancelListener = DialogInterface.OnCancelListener {
                emitter.onSuccess(false)
            }

            dialog.show(activity.supportFragmentManager, "ThankYouDialog")
        }
    }
}
