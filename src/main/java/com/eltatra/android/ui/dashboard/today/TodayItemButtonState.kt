/*
 * Maps each state of a today item's action button to its label string, text color and background
 * color resources, plus whether elapsed time is shown. OPEN and OPEN_FINISH share text and colors
 * and differ only in showElapsed. START and START_DISABLED carry identical resources.
 */
package com.eltatra.android.ui.dashboard.today

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.eltatra.android.R

enum class TodayItemButtonState(
    @StringRes
    val titleText: Int,
    @ColorRes
    val titleColor: Int,
    @ColorRes
    val backgroundColor: Int,
    val showElapsed: Boolean = false
) {
    START(titleText = R.string.start, titleColor = R.color.green_700, backgroundColor = R.color.green_100),
    OPEN(titleText = R.string.open, titleColor = R.color.green_700, backgroundColor = R.color.green_100, showElapsed = true),
    OPEN_FINISH(titleText = R.string.open, titleColor = R.color.green_700, backgroundColor = R.color.green_100, showElapsed = false),
    SEE_CARD(titleText = R.string.see_card, titleColor = R.color.green_700, backgroundColor = android.R.color.transparent),
    FAILED(titleText = R.string.send_failed, titleColor = R.color.red_700, backgroundColor = android.R.color.transparent),
    START_DISABLED(titleText = R.string.start, titleColor = R.color.green_700, backgroundColor = R.color.green_100),
    /**
     * NONE uses 0 for every resource, which Android treats as no resource, so its values can't be
     * looked up.
     */
    NONE(titleText = 0, titleColor = 0, backgroundColor = 0)
}
