/*
 * Builds the holiday-rate texts and tooltip handling for a form. holidayTitle decorates a title
 * only when the shouldDisplayHolidayRates flag is set. onTooltipClicked records an analytics event
 * each time it opens the tooltip.
 */
package com.eltatra.android.ui.widgets.tod2

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.LayoutRes
import com.eltatra.android.R
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.widgets.FormToolTip

class HolidayPresentation (
        resources: Resources,
        val shouldDisplayHolidayRates: Boolean = false,
        val holidayRateLabel: String
) {


    @LayoutRes
    val holidayTooltipLayout: Int = R.layout.tooltip_holiday
    private val resources: Resources = resources



    /**
     * Returns the learn-more link string with a single underline span covering its whole length.
     */
    fun getHolidayLink(): SpannableString {
        var holidayLink = resources.getString(R.string.holiday_learn_more_link)
        val spannableString = SpannableString(holidayLink)
        val underlineSpan = UnderlineSpan()
        spannableString.setSpan(underlineSpan,0,spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
       return spannableString
    }

    fun holidayTitle(text: String): String {

        // When holiday rates are shown, the given text is passed into the holiday_string resource
        // format; otherwise it is returned unchanged.
        return  if (shouldDisplayHolidayRates)  resources.getString(R.string.holiday_string,text) else text
    }

    fun onTooltipClicked(formToolTip: FormToolTip, tooltipTextView: View, gravity: Int){
        // Acts only while the tooltip is not visible, so taps on an open tooltip neither re-send
        // the event nor re-anchor it.
        if(formToolTip.visibility != View.VISIBLE){
            AnalyticEvent(AnalyticEvent.Type.HolidayRateLearnMore).send()
            formToolTip.setAnchor(tooltipTextView, gravity)
            formToolTip.show()
        }
    }
}
