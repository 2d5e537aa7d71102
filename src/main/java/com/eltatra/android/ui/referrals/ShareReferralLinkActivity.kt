/*
 * Shows a referral screen whose copy and share link depend on whether the signed-in user is an
 * active service provider, and lets them share or copy that link. In onCreate, the role picks the
 * static text and which views are hidden. Then an async request fetches the promotion and referral
 * URLs, and a continuation on the UI thread builds the share text and wires the copy and share
 * buttons. Until that request finishes, both buttons have no listeners, and AsyncTaskWithDialog is
 * tied to the task while it loads. getReferralBodyText and getTextToShare build the strings, and
 * share opens the system chooser.
 */
package com.eltatra.android.ui.referrals

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.Toolbar
import bolts.Continuation
import bolts.Task
import com.google.android.material.snackbar.Snackbar
import com.eltatra.android.R
import com.eltatra.android.RoverActivity
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.AsyncTaskWithDialog
import com.eltatra.android.ui.images.FixedRatioImageView
import com.eltatra.android.utils.RoverCurrencyUtils
import com.eltatra.api.async.RoverExecutors
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.PromotionAndReferralUrls

class ShareReferralLinkActivity : RoverActivity() {

    /**
     * Holds the URL-loading task so it can be passed to AsyncTaskWithDialog; it stays null if
     * onCreate returns early.
     */
    private var shareLoadTask: Task<Void>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_referral_link)

        // The layout is already inflated, but without an API key there is no role or account to
        // build links for, so the screen closes at once.
        if (apiKey.get() == null) {
            finish()
            return
        }

        // This one flag drives every branch below: the toolbar, the body text, the link, the deep
        // link and the share text.
        val isSitter = apiKey.get().is_active_service_provider
        if (isSitter) {
            findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.share_sitter_toolbar_title)
            findViewById<TextView>(R.id.titleHeader).setText(R.string.share_sitter_title)
            val countryConfiguration =
                    config.getCountryConfig().getCountryConfigurationFromApiKey(apiKey.get())
            findViewById<TextView>(R.id.body).text =
                    getReferralBodyText(isSitter = true, cc = countryConfiguration)
            findViewById<TextView>(R.id.terms).setText(R.string.share_sitter_terms)
            findViewById<Button>(R.id.btnShare).setText(R.string.share_sitter_btn_share)
            findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_business_growth)
            findViewById<FixedRatioImageView>(R.id.imgInviteFriends).visibility = View.GONE
        } else {
            findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.share_owner_toolbar_title)
            findViewById<TextView>(R.id.titleHeader).setText(R.string.share_owner_title)
            val countryConfiguration =
                    config.getCountryConfig().getCountryConfigurationFromApiKey(apiKey.get())
            findViewById<TextView>(R.id.body).text =
                    getReferralBodyText(isSitter = false, cc = countryConfiguration)
            findViewById<TextView>(R.id.terms).setText(R.string.share_owner_terms)
            findViewById<Button>(R.id.btnShare).setText(R.string.share_owner_btn_share)
            findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_gift_magic)
            // Owners never see the link box or the copy button, so the link text set in the
            // continuation only shows for sitters.
            findViewById<View>(R.id.box).visibility = View.GONE
            findViewById<TextView>(R.id.link).visibility = View.GONE
            findViewById<TextView>(R.id.btnCopy).visibility = View.GONE
        }

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        // If there is no self user, onCreate returns here before any request starts, so the
        // buttons are never wired and no loading dialog is shown.
        val self = roverData.self ?: return

        // The continuation runs on the UI thread executor because it writes to views and sets
        // click listeners.
        shareLoadTask =
                client
                        .startGetPromotionAndReferralUrls(apiKey.get(), self)
                        .continueWith(
                                Continuation<PromotionAndReferralUrls, Void> { task ->
                                    val coupon = task.result.coupon_code
                                    // Sitters share their self-promotion URL and owners share the
                                    // referral URL; the other URL for each role is only used as
                                    // the deep link.
                                    val sharableUrl =
                                            if (isSitter)
                                                task.result.self_promotion_url
                                            else task.result.referral_url
                                    // The deep link is not part of the message text; share passes
                                    // it only into the replacement extras.
                                    val deepLink =
                                            if (isSitter) self.web_url
                                            else task.result.self_promotion_url
                                    val countryConfiguration = config
                                            .getCountryConfig()
                                            .getCountryConfigurationFromApiKey(apiKey.get())
                                    val textToShare =
                                            getTextToShare(
                                                    isSitter,
                                                    countryConfiguration,
                                                    coupon,
                                                    sharableUrl
                                            )
                                    findViewById<TextView>(R.id.link).text =
                                            if (isSitter) "$coupon, $sharableUrl" else sharableUrl
                                    findViewById<TextView>(R.id.btnCopy).setOnClickListener {
                                        val clipboard =
                                                getSystemService(Context.CLIPBOARD_SERVICE) as
                                                        ClipboardManager
                                        // The clip is read from the link view when the button is
                                        // clicked, so it copies whatever that view shows at that
                                        // moment.
                                        clipboard.setPrimaryClip(
                                                ClipData.newPlainText(
                                                        null,
                                                        findViewById<TextView>(R.id.link).text
                                                )
                                        )
                                        Snackbar.make(
                                                        it,
                                                        R.string.link_copied_to_clipboard,
                                                        Snackbar.LENGTH_SHORT
                                                )
                                                .show()
                                    }
                                    findViewById<Button>(R.id.btnShare).setOnClickListener {
                                        AnalyticEvent.sendClick("navigation-share-referral-link")
                                        share(deepLink, textToShare)
                                    }

                                    return@Continuation null
                                },
                                RoverExecutors.UI_THREAD_EXECUTOR()
                        )

        // The force unwrap cannot fail here, because shareLoadTask was assigned just above and the
        // only early return comes before that assignment.
        AsyncTaskWithDialog.fromTask(this, shareLoadTask!!)
    }

    @VisibleForTesting
    fun getReferralBodyText(isSitter: Boolean, cc: CountryConfiguration): String {

        // For sitters, the coupon amount is formatted as currency and becomes an empty string if
        // it is null or cannot be formatted. For owners, the gift card amount and the
        // owner-to-owner reward fill the two format arguments in that order.
        return if (isSitter) {
            val couponAmount = cc.couponAmount
            val amountText = if (couponAmount != null) RoverCurrencyUtils.formatCurrency(couponAmount) ?: "" else ""
            getString(R.string.share_sitter_body, amountText)
        } else {
            String.format(
                    getString(R.string.share_owner_body),
                    cc.ambassadorGiftCardAmount,
                    cc.ambassadorOwnerToOwnerReward
            )
        }
    }

    @VisibleForTesting
    fun getTextToShare(
        isSitter: Boolean,
        countryConfiguration: CountryConfiguration,
        code: String?,
        url: String?
    ): String {
        // For sitters, the format takes three arguments in the order code, gift card amount, URL;
        // for owners it takes two, gift card amount then URL. A null code or URL is passed through
        // to the formatter as it is.
        return if (isSitter)
            String.format(
                    getString(R.string.promo_sitter_share_text),
                    code,
                    countryConfiguration.ambassadorGiftCardAmount,
                    url
            )
        else
            getString(
                    R.string.promo_owner_share_text,
                    countryConfiguration.ambassadorGiftCardAmount,
                    url
            )
    }

    /**
     * The chooser title reuses the role-specific header text set in onCreate.
     */
    fun share(url: String?, message: String) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.setType("text/plain")
        sendIntent.putExtra(Intent.EXTRA_TEXT, message)
        addFacebookHacks(sendIntent, url)

        val sendChooser =
                Intent.createChooser(sendIntent, findViewById<TextView>(R.id.titleHeader).text)
        startActivity(sendChooser)
    }

    /**
     * Adds a bundle under EXTRA_REPLACEMENT_EXTRAS that maps the two Facebook package keys to an
     * EXTRA_TEXT holding only the URL, not the full message.
     */
    private fun addFacebookHacks(base: Intent, url: String?) {
        val fbProviderTextExtra = Bundle()
        fbProviderTextExtra.putString(Intent.EXTRA_TEXT, url)

        val fbreplace = Bundle()
        fbreplace.putBundle("com.facebook.katana", fbProviderTextExtra)
        fbreplace.putBundle("com.facebook.composer.shareintent", fbProviderTextExtra)

        base.putExtra(
                Intent.EXTRA_REPLACEMENT_EXTRAS,
                fbreplace
        )
    }

    /**
     * Sets the analytics screen name and page category that RoverActivity reports for this screen.
     */
    override fun updateAnalyticsValues() {
        screenName = "in-app"
        pageCategory = "referral"
    }
}
