/*
 * Builds the referral banner for the navigation header. It has a two-part title whose second part
 * is coloured green, and an icon; both depend on whether the user is a sitter. The constructor
 * injects the country configuration, which the owner branch reads for the reward amount. `init`
 * then inflates the layout and sets the title and the click handler, so it must run before the
 * banner is used. A click sends an analytics event and then opens either the share screen or a
 * deep link.
 */
package com.eltatra.android.ui.referrals

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.deeplink.DeepLinkLauncher
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.api.models.CountryConfiguration
import kotlinx.android.synthetic.main.nav_referral_header.view.*
import javax.inject.Inject

class NavigationReferralHeader(context: Context) : FrameLayout(context) {

    @Inject lateinit var countryConfiguration: CountryConfiguration

    /**
     * Reads the text from the inflated title view, so it only works after `init` has inflated the
     * layout.
     */
    val bannerTitle: String
        @VisibleForTesting(otherwise = VisibleForTesting.NONE)
        get() = title.text.toString()

    init {
        RoverApplication.component(context).inject(this)
    }

    fun init(isSitter: Boolean, useNativeReferral: Boolean = false, deepLinkSrc: String? = null, launcher: DeepLinkLauncher? = null) {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.nav_referral_header, this, true)

        val black: String
        val green: String
        if (isSitter) {
            black = context.getString(R.string.nav_referral_header_title_black_sitter)
            green = context.getString(R.string.nav_referral_header_title_green_sitter)
            icon.setImageResource(R.drawable.ic_graphic_hand_coins)
        } else {
            val blackOwner = context.getString(R.string.nav_referral_header_title_black_owner)
            // The owner title resource is a format string that takes the owner-to-owner reward as
            // its argument.
            black = String.format(blackOwner, countryConfiguration.ambassadorOwnerToOwnerReward)
            green = context.getString(R.string.nav_referral_header_title_green_owner_v2)
            icon.setImageResource(R.drawable.ic_graphic_hand_gift)
        }

        val styledTitle = SpannableStringBuilder().apply {
            append(black).append(" ").append(green)
            // The span covers the second part after the joining space: a 7-character first part
            // makes it start at 8.
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_600)), black.length + 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        title.text = styledTitle

        setOnClickListener {
            AnalyticEvent.sendClick("navigation-referral-banner")

            // The native share screen takes priority over the deep link. With neither native
            // referral nor a deep-link source, a click only sends the analytics event. A null
            // launcher also leaves the deep-link branch doing nothing.
            if (useNativeReferral) {
                context.startActivity(Intent(context, ShareReferralLinkActivity::class.java))
            } else if (deepLinkSrc != null) {
                launcher?.launch(context, deepLinkSrc)
            }
        }
    }
}
