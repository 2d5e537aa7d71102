/*
 * Turns messages posted by page script into actions on the hosting activity: a referral dialog, a
 * recorded five-star review, a stored auth token, or closing with a result code. postMessage is
 * the only entry point. It moves to the UI thread, ignores pages the app does not own, and
 * dispatches on the JSON "action" field. It then passes the same JSON to the web event tracker.
 */
package com.eltatra.android.ui.web2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View.OnClickListener
import android.webkit.JavascriptInterface

import androidx.annotation.VisibleForTesting
import androidx.core.content.edit

import com.eltatra.android.R
import com.eltatra.android.RoverActivity
import com.eltatra.android.tracking.Trackers
import com.eltatra.android.ui.app.RRoverFullDialog
import com.eltatra.android.ui.referrals.ShareReferralLinkActivity
import com.eltatra.android.utils.CloudflareSharedPreferences
import com.eltatra.api.LogManager
import com.eltatra.api.models.CountryConfiguration

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

class RoverWebBridge @Inject constructor(private val activity: RoverActivity,
                                         private val countryConfiguration: CountryConfiguration,
                                         private val cloudflareSharedPreferences: CloudflareSharedPreferences
) {

    companion object {
        /**
         * WebViewActivity registers the bridge under this name, so page script reaches it as a
         * global of that name.
         */
        const val JS_INTERFACE_NAME = "rover"
    }

    /**
     * Functions specific for the Rover web app.
     */
    private class ScriptAction {
        /**
         * These values are matched against the "action" field of a posted message. Any other value
         * runs no action, but the message is still tracked.
         */
        companion object {
            const val CLOUDFLARE_TOKEN = "cf_auth"
            const val OPEN_REFERRAL_MODAL = "open-referral-modal"
            const val REVIEW_FIVE_STARS = "review-five-stars"
            const val DIALOG_CLOSED = "dialog-closed"
            const val DIALOG_CLOSED_RELOAD = "dialog-closed-and-reload"
        }
    }

    /**
     * The result is set before finishing so it reaches the activity that started this one. It
     * defaults to RESULT_OK, while a plain dialog close passes RESULT_CANCELED to tell it apart
     * from close-and-reload.
     */
    private fun finishWebActivity(resultCode: Int = Activity.RESULT_OK) {
        activity.setResult(resultCode)
        activity.finish()
    }

    private fun finishWebActivityAfterFiveStarRating() {
        LogManager.Remote.send("appRating", "eventDescription", "Has reviewed 5 stars")
        // The flag goes into the private roverpreferences file. The edit extension applies it
        // without blocking before the screen closes.
        activity.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE).edit {
            putBoolean("review_five_stars", true)
        }
        finishWebActivity()
    }

    @VisibleForTesting
    fun openDialog(): RRoverFullDialog {
        val dialog = RRoverFullDialog.build()
        // Title and message both format the gift card amount first and the owner-to-owner reward
        // second, so both strings must take their arguments in that order.
        dialog.image(R.drawable.ic_referral_illustration)
                .title(String.format(activity.getString(R.string.referral_dialog_title), countryConfiguration.ambassadorGiftCardAmount, countryConfiguration.ambassadorOwnerToOwnerReward))
                .message(String.format(activity.getString(R.string.referral_dialog_desc), countryConfiguration.ambassadorGiftCardAmount, countryConfiguration.ambassadorOwnerToOwnerReward))
                .primaryCtaText(activity.getString(R.string.invite_a_friend))
                .secondaryCtaText(activity.getString(R.string.maybe_later))
                .secondaryCtaClickListener(OnClickListener {
                    // "Maybe later" and the dismiss control both close the dialog and then go back
                    // through the activity, which in WebViewActivity passes the back press to the
                    // chrome client.
                    dialog.dismiss()
                    activity.onBackPressed()
                })
                .primaryCtaClickListener(OnClickListener {
                    val intent = Intent(activity, ShareReferralLinkActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                })
                .dismissCtaClickListener(OnClickListener {
                    dialog.dismiss()
                    activity.onBackPressed()
                }).show(activity.supportFragmentManager, "DIALOG")
        return dialog
    }

    @VisibleForTesting
    fun persistCFToken(cfAuthToken: String) {
        cloudflareSharedPreferences.persistCloudflareToken(cfAuthToken)
        finishWebActivity()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    @JavascriptInterface
    fun postMessage(jsonData: String?) = activity.runOnUiThread {
        // Only a page of the app's own hosts may act through the bridge; the WebView is read on the UI thread.
        if ((activity as? WebViewActivity)?.showsOwnPage() != true) return@runOnUiThread
        try {
            // A null message becomes an empty string, which JSONObject rejects with a
            // JSONException, so it ends in the catch with no action and no tracking.
            val obj = JSONObject(jsonData ?: "")
            if (obj.has("action")) {
                val action = obj.getString("action")
                when (action) {
                    ScriptAction.OPEN_REFERRAL_MODAL -> openDialog()
                    ScriptAction.REVIEW_FIVE_STARS -> finishWebActivityAfterFiveStarRating()
                    ScriptAction.DIALOG_CLOSED -> finishWebActivity(Activity.RESULT_CANCELED)
                    ScriptAction.DIALOG_CLOSED_RELOAD -> finishWebActivity()
                    ScriptAction.CLOUDFLARE_TOKEN -> {
                        // A message without cf_authorization stores an empty token and still
                        // closes the screen with RESULT_OK.
                        val cfAuthToken = obj.optString("cf_authorization", "")
                        persistCFToken(cfAuthToken)
                    }
                }
            }
            // This runs after the action, even one that finished the activity, and parses the raw
            // string again. A message without an action is only tracked.
            sendAnalytics(jsonData)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @VisibleForTesting
    @Throws(JSONException::class)
    fun sendAnalytics(jsonData: String?) {
        // A null or malformed message throws JSONException to the caller instead of being logged.
        val json = JSONObject(jsonData ?: "")
        Trackers.get().logWebEvent(json)
    }

    

}
