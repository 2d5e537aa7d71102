/*
 * Holds everything one status-tracker row needs to render: colour and drawable resource ids,
 * optional texts, an optional avatar URL and an optional call-to-action label and deeplink, which
 * StatusTrackerItemView reads in initialize.
 */
package com.eltatra.android.assignment.details

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.eltatra.api.models.statustracker.Step

/**
 * Each nullable text or URL field hides its matching widget in StatusTrackerItemView when null,
 * and isLast hides the row's bottom divider.
 */
data class StatusTrackerItemPresentation(@ColorRes val topColor: Int,
                                         @ColorRes val bottomColor: Int,
                                         @DrawableRes val icon: Int,
                                         val title: String?,
                                         val subtitle: String?,
                                         val body: String?,
                                         val providerAvatarUrl: String?,
                                         val ctaLabel: String?,
                                         val ctaDeeplink: String?,
                                         val isLast: Boolean = false,
                                         val viewType: Step.StatusTrackerViewType = Step.StatusTrackerViewType.STATUS,
                                         val personUrl: String = "") {

    companion object {
        /**
         * An icon equal to this value shows a progress spinner instead of an image; zero is never
         * a valid Android resource id, so it cannot clash with a real drawable.
         */
        const val ICON_LOADING = 0
    }
}
