/*
 * Fills a dashboard row from a TodayItemPresentation by looking up child views by id on each bind.
 * The constructors inflate no layout, so those child ids must already exist under this view before
 * bind runs. bind first sets the title, pets and location, then a status footer (description,
 * icon, chronometer), and then the action button. Each button state is applied after the footer
 * and can overwrite it: FAILED replaces the footer icon and text, and states with showElapsed
 * reveal the chronometer. Each bind resets visibility, enabled state, alpha, padding and the
 * button drawable.
 */
package com.eltatra.android.ui.dashboard.today

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import com.eltatra.android.R
import com.eltatra.android.ui.FrameLayout
import com.eltatra.android.ui.views.AvatarStack
import com.eltatra.android.ui.views.RMiniButton
import com.eltatra.android.utils.MapsHelper
import java.util.concurrent.TimeUnit

/**
 * Configures and updates the user interface of a today dashboard item.
 */
class TodayItemView : FrameLayout {
    
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Bind method to bind a TodayItemPresentation object to this view
     */
    fun bind(presentation: TodayItemPresentation, startClickedCallback: View.OnClickListener) {
        // Service type icon
        presentation.serviceTypeIcon?.let {
            // The value is used as a drawable resource id. When it is null, the image is not
            // touched, so whatever icon the view already held stays on screen.
            findViewById<ImageView>(R.id.service_icon).setImageResource(it.toInt())
        }

        // Booking title
        findViewById<TextView>(R.id.title).apply {
            text = presentation.displayTitle
            // A SEE_CARD item gets a gray title. Every other state, including a null state, gets
            // the primary text color.
            setTextColor(ContextCompat.getColor(context, if(TodayItemButtonState.SEE_CARD == presentation.buttonState) R.color.neutral_600 else R.color.text_primary))
        }

        // Pet details
        findViewById<TextView>(R.id.pet_names).text = presentation.serviceTypePetNames
        findViewById<AvatarStack>(R.id.pets).setImageUrls(presentation.displayImageUrls)

        // Location
        findViewById<TextView>(R.id.location).apply {
            text = presentation.displayAddress
            // The address text and the pin icon both open the map. A tap does nothing unless the
            // presentation has both a latitude and a longitude.
            setOnClickListener { showExternalMap(presentation)}
        }
        findViewById<ImageView>(R.id.location_icon).apply {
            setOnClickListener { showExternalMap(presentation)}
        }

        // Status
        val greenColor = ResourcesCompat.getColorStateList(resources, R.color.green_700, null)

        val iconFooterDescription = presentation.statusDescription

        // The chronometer starts hidden and the description starts shown on every bind. Only the
        // showElapsed branch makes the chronometer visible again. The description stays visible
        // even when its text is null.
        findViewById<Chronometer>(R.id.status_chronometer).visibility = View.GONE
        findViewById<TextView>(R.id.status_description).apply {
            text = iconFooterDescription
            visibility = View.VISIBLE
        }

        // if we have a text then we have something to show in this area
        if (null != iconFooterDescription) {
            findViewById<ImageView>(R.id.sdv_icon).visibility = View.VISIBLE
            // The icon is a check mark for SEE_CARD and a clock for every other state.
            if (TodayItemButtonState.SEE_CARD == presentation.buttonState) {
                findViewById<ImageView>(R.id.sdv_icon).setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_check_success)
                )
            } else {
                findViewById<ImageView>(R.id.sdv_icon).setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_time)
                )
            }
            // Only highlighted items that are not SEE_CARD get primary text with a green icon. All
            // other items share one gray color for both the text and the icon.
            val (footerTextColor, footerIconColor) = if (presentation.isHighlighted && TodayItemButtonState.SEE_CARD != presentation.buttonState) {
                ResourcesCompat.getColorStateList(
                    resources,
                    R.color.text_primary,
                    null
                ) to ResourcesCompat.getColorStateList(resources, R.color.green_700, null)
            } else {
                val grayColor =
                    ResourcesCompat.getColorStateList(resources, R.color.neutral_600, null)
                grayColor to grayColor
            }

            ImageViewCompat.setImageTintList(findViewById<ImageView>(R.id.sdv_icon), footerIconColor)

            findViewById<TextView>(R.id.status_description).setTextColor(footerTextColor)
            // The description is dimmed to 60% opacity unless this is the first conversation
            // visit.
            findViewById<TextView>(R.id.status_description).alpha = if (!presentation.isFirstConversationVisit) {
                0.6f
            } else {
                1.0f
            }

        } else { // if we do not have a text then hide those views
            // Only the icon is hidden here. The description view was left visible above, with null
            // text.
            findViewById<ImageView>(R.id.sdv_icon).visibility = View.GONE
        }

        val actionState = presentation.buttonState

        // Action button
        if (actionState == null || actionState === TodayItemButtonState.NONE) {
            findViewById<RMiniButton>(R.id.sdv_button).visibility = View.GONE
            findViewById<RMiniButton>(R.id.sdv_button).clearDrawable()

        } else {
            findViewById<RMiniButton>(R.id.sdv_button).visibility = View.VISIBLE

            // The title text, title color and background color are all resource ids taken from the
            // state.
            findViewById<RMiniButton>(R.id.sdv_button).text = resources.getString(actionState.titleText)
            findViewById<RMiniButton>(R.id.sdv_button).setTextColor(ResourcesCompat.getColor(resources, actionState.titleColor, null))
            findViewById<RMiniButton>(R.id.sdv_button).backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    resources,
                    actionState.backgroundColor,
                    null
                )
            )
            // The listener is attached in every visible state. START_DISABLED sets isEnabled to
            // false just below, and a disabled view does not deliver click events.
            findViewById<RMiniButton>(R.id.sdv_button).setOnClickListener(startClickedCallback)

            if (actionState === TodayItemButtonState.START_DISABLED) {
                findViewById<RMiniButton>(R.id.sdv_button).isEnabled = false
                // A disabled button is drawn at 24% opacity. It is reset to full opacity in every
                // other state.
                findViewById<RMiniButton>(R.id.sdv_button).alpha = 0.24f
            } else {
                findViewById<RMiniButton>(R.id.sdv_button).isEnabled = true
                findViewById<RMiniButton>(R.id.sdv_button).alpha = 1.0f
            }

            // adjust padding in case there was right padding supplied for drawable
            if (actionState === TodayItemButtonState.SEE_CARD ||
                actionState === TodayItemButtonState.FAILED) {
                // SEE_CARD and FAILED drop the right padding and align the text to the end. All
                // other states copy the left padding to the right and center the text, which
                // undoes this when the view is rebound.
                findViewById<RMiniButton>(R.id.sdv_button).setPadding(
                    findViewById<RMiniButton>(R.id.sdv_button).paddingLeft,
                    findViewById<RMiniButton>(R.id.sdv_button).paddingTop,
                    0,
                    findViewById<RMiniButton>(R.id.sdv_button).paddingBottom
                )
                findViewById<RMiniButton>(R.id.sdv_button).textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            } else {
                findViewById<RMiniButton>(R.id.sdv_button).setPadding(
                    findViewById<RMiniButton>(R.id.sdv_button).paddingLeft,
                    findViewById<RMiniButton>(R.id.sdv_button).paddingTop,
                    findViewById<RMiniButton>(R.id.sdv_button).paddingLeft,
                    findViewById<RMiniButton>(R.id.sdv_button).paddingBottom
                )
                findViewById<RMiniButton>(R.id.sdv_button).textAlignment = View.TEXT_ALIGNMENT_CENTER
            }

            if (actionState === TodayItemButtonState.FAILED) {
                // FAILED adds a red warning drawable on the left, swaps the footer icon to a
                // stopwatch, and replaces the description with the formatted duration. The icon's
                // visibility is left as the footer logic set it, so the icon stays hidden if
                // statusDescription was null.
                findViewById<RMiniButton>(R.id.sdv_button).setLeftDrawable(R.drawable.ic_bang_circle, R.color.red_700)
                findViewById<ImageView>(R.id.sdv_icon).setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_stopwatch)
                )
                findViewById<TextView>(R.id.status_description).visibility = View.VISIBLE
                findViewById<TextView>(R.id.status_description).text = getFailedStatusDescription(presentation)
            } else {
                // make sure to clear the drawable every time we redraw it
                findViewById<RMiniButton>(R.id.sdv_button).clearDrawable()
            }

            // The chronometer displays the time since its base. When startedTime is null, the base
            // keeps its previous value. This branch forces the stopwatch icon to be visible with a
            // green tint, even when there was no description.
            if (actionState.showElapsed) {
                // Set the start time so that the Chronometer will count up appropriately
                presentation.startedTime?.let {
                    findViewById<Chronometer>(R.id.status_chronometer).base = it.toLong()
                }

                findViewById<Chronometer>(R.id.status_chronometer).start()
                findViewById<Chronometer>(R.id.status_chronometer).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.sdv_icon).setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_stopwatch)
                )
                ImageViewCompat.setImageTintList(findViewById<ImageView>(R.id.sdv_icon), greenColor)
                findViewById<ImageView>(R.id.sdv_icon).visibility = View.VISIBLE
            }

        }
    }

    /**
     * Helper method to show external application to navigate to address of service
     */
    private fun showExternalMap(presentation: TodayItemPresentation) {
        // Show maps if we have the coordinates
        presentation.latitude?.let {
            // The map opens only when both coordinates are non-null. The displayed address is
            // passed along with them.
            presentation.longitude?.let { longitude ->
                MapsHelper.showAddressOnExternalMap(
                    context,
                    it.toDouble(),
                    longitude.toDouble(),
                    presentation.displayAddress
                )
            }
        }
    }

    // get the description that shows the completed time interval as hours, minutes and seconds
    private fun getFailedStatusDescription(presentation: TodayItemPresentation): String {
        // A null interval counts as zero and produces 0, 0, 0. Example: 3,725,000 ms gives 1 hour;
        // 125,000 ms remain, giving 2 minutes; 5,000 ms remain, giving 5 seconds.
        val elapsedTime = presentation.completedTimeInterval ?: 0
        val hours = elapsedTime / TimeUnit.HOURS.toMillis(1)
        val minusHours = elapsedTime - TimeUnit.HOURS.toMillis(1) * hours
        val minutes = minusHours / TimeUnit.MINUTES.toMillis(1)
        val minusMinutes = minusHours - TimeUnit.MINUTES.toMillis(1) * minutes
        // Dividing by 1000 turns the leftover milliseconds into whole seconds, with any fraction
        // dropped.
        val seconds: Long =
            minusMinutes % TimeUnit.MINUTES.toMillis(1) / 1000

        // The format string receives hours, minutes and seconds as Long arguments, in that order.
        return context.getString(
            R.string.sdv_failed_time_display,
            hours,
            minutes,
            seconds
        )
    }
}
