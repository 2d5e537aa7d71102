/*
 * Shows a horizontally scrolling row of time buttons built from the presentation's ordered
 * options, and tracks which times are picked. setup must run first: it stores the presentation,
 * copies its duration and hint, and inflates one button per option, keeping the time in the view
 * tag. Each tap updates the selected set, then updateButtons recomputes which buttons are enabled
 * and shown before the change callback receives the selection.
 */
package com.eltatra.android.ui.widgets.tod2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import com.eltatra.android.R
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.api.dates.SimpleTime
import com.eltatra.api.dates.SimpleTimeI
import java.util.concurrent.TimeUnit

class HorizontalTimePicker @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HorizontalScrollView(context, attrs, defStyleAttr) {

  /**
   * Option order sets button order and so which button scrollToTime picks; eventDuration and
   * timeOverlapHint are read only in setup, and update can later replace the picker's copies.
   */
  class Presentation (
      val timeOptions : LinkedHashMap<SimpleTimeI, String> = LinkedHashMap(),
      val isTimeAvailableRule : (SimpleTimeI) -> Boolean = allTimesAvailableRule,
      val eventDuration : Int = 0,
      val timeOverlapHint : String? = null,
      var onSelectedTimesChanged : ((View, List<SimpleTimeI>) -> Unit)? = null,
      val disableBeforeTime: SimpleTimeI? = null, // time options before this are disabled
      val scrollToTime: SimpleTimeI? = null,
      val disablingPivotTime: SimpleTimeI? = null, // used when a time option is selected, but it should disable all the other time options
      val isSingleChoice: Boolean = false
  )

  private var timeViews: List<Button> = emptyList()
  private var selectedTimes : MutableSet<SimpleTimeI> = mutableSetOf()

  private var eventDuration = 30
  private var timeOverlapHint: String? = null
  private var presentation = Presentation()
  /**
   * Holds a scroll request made before the row was laid out, for onLayout to replay.
   */
  private var delayedScrollTime: SimpleTimeI? = null

  init {
    View.inflate(context, R.layout.horizontal_time_picker_container, this)
    isHorizontalScrollBarEnabled = false
  }

  private fun createTimeViews() {
    findViewById<LinearLayout>(R.id.container).removeAllViews()
    val inflater = LayoutInflater.from(context)
    timeViews = presentation.timeOptions.map { timePair ->
      val timeOption = inflater.inflate(R.layout.time_picker_option, findViewById<LinearLayout>(R.id.container), false)
      val button = timeOption.findViewById<Button>(R.id.time_option_button)
      button.text = presentation.timeOptions[timePair.key]
      button.setTime(timePair.key)
      button.setOnClickListener {
        // Activation flips before the branch so the single-choice case can read the new state:
        // only the tapped time stays selected, or none if it was switched off, while with nothing
        // picked yet the plain toggle adds it.
        button.isActivated = !button.isActivated
        if (presentation.isSingleChoice && selectedTimes.isNotEmpty()) {
          // clear all activation states for other timepicker buttons
          timeViews.filter { it != button }.forEach { it.isActivated = false }
          selectedTimes.clear()
          if (button.isActivated) selectedTimes.add(button.time)
        } else {
          if (selectedTimes.contains(button.time)) {
            selectedTimes.remove(button.time)
          } else {
            selectedTimes.add(button.time)
          }
        }
        updateButtons()
        presentation.onSelectedTimesChanged?.invoke(this, selectedTimes.toList() )
      }
      findViewById<LinearLayout>(R.id.container).addView(timeOption)
      button
    }
    updateButtons()
  }

  private fun Button.setTime (time: SimpleTimeI) {
    tag = time
  }

  private val Button.time: SimpleTimeI get() = tag as SimpleTimeI

  fun updateButtons () {

    // While the pivot is selected every other time is disabled; while other times are selected
    // without it, the pivot is disabled.
    val hasSelectedDisablingTime = selectedTimes.contains(presentation.disablingPivotTime)

    timeViews.forEach { button ->
      val root = button.parent as ViewGroup


      val overlayButton = root.findViewById<View>(R.id.time_option_overlay)
      // Reset every pass so the hint only fires on buttons that still overlap.
      overlayButton.setOnClickListener(null)

      // don't disable the disabling pivot
      val isDisablingPivot = button.time == presentation.disablingPivotTime

      val isTimeInPast = !isDisablingPivot && presentation.disableBeforeTime != null && button.time < presentation.disableBeforeTime!!

      val isDisablingTime = !isDisablingPivot && hasSelectedDisablingTime

      // disable the disabling pivot while other times are selected without it
      val shouldDeactivateTime = isDisablingPivot && selectedTimes.isNotEmpty() && !hasSelectedDisablingTime

      val result: Boolean = when {
        // These cases are disabled by their own flags below, and a duration of zero or less skips
        // overlap checks.
        isTimeInPast || eventDuration <= 0 || isDisablingTime || shouldDeactivateTime -> false
        else -> selectedTimes.any { date ->
          val start = date.millisOfDay - TimeUnit.MINUTES.toMillis(eventDuration.toLong())
          val end = date.addMinutes(eventDuration)

          // A button overlaps when it lies strictly within eventDuration minutes either side of a
          // selected time, other than that time itself; with 30 minutes and 10:00 selected, 9:45
          // and 10:15 are blocked while 9:30 and 10:30 stay free.
          val hasOverlap: Boolean =
              button.time > SimpleTime(start)
              && ((button.time < end)
              || button.time < date)
              && button.time != date

          if (hasOverlap) {
            overlayButton.setOnClickListener {
              timeOverlapHint?.let { hint ->
                Snackbar.make(button, hint, Toast.LENGTH_SHORT).show()
              }
            }
          }

          hasOverlap
        }
      }

      // The pivot counts as available whatever the rule says; unavailable times have their whole
      // container hidden, not just disabled.
      val isEnabled = isDisablingPivot || presentation.isTimeAvailableRule(button.time)

      val isActivated = !isTimeInPast && !result && isEnabled && !isDisablingTime && !shouldDeactivateTime
      button.isEnabled = isActivated
      setVisible(root, isEnabled)
    }
  }

  fun clearSelection() {
    timeViews.map { it.isActivated = false }
    selectedTimes.clear()
    updateButtons()
    presentation.onSelectedTimesChanged?.invoke(this, selectedTimes.toList())
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)
    delayedScrollTime?.also {
      delayedScrollTime = null
      // Cleared before the call so that, if the row still is not ready, scrollToTime can store the
      // time again.
      scrollToTime(it)
    }
  }

  fun scrollToTime(time: SimpleTimeI) {
    // Picks the last button in list order whose time is at or before the target, e.g. options
    // 9:00, 9:30, 10:00 and target 9:45 give 9:30; if none qualifies nothing scrolls.
    val nearestTimeButton = timeViews.findLast { it.time <= time }
    nearestTimeButton?.also { button ->
      if (ViewCompat.isLaidOut(findViewById<LinearLayout>(R.id.container)) && ViewCompat.isAttachedToWindow(button)) {
        val p = button.parent as ViewGroup
        smoothScrollTo(kotlin.math.max((p.x - button.measuredWidth * 0.4).toInt(), 0), 0)
      } else {
        delayedScrollTime = time
      }
    }
  }

  fun selectTimes (times: List<SimpleTimeI>) {
    val oldOnTimesSelected = presentation.onSelectedTimesChanged
    // The callback is detached while the selection is replaced and restored afterwards, so this
    // method reports nothing to the listener.
    presentation.onSelectedTimesChanged = null

    timeViews.forEach { it.isActivated = false }

    selectedTimes = times.toMutableSet()

    selectedTimes.forEach {
      // Buttons are matched by tag equality; times with no matching option stay selected and still
      // count in overlap checks.
      val button = findViewWithTag<Button>(it)
      button?.isActivated = true
    }

    updateButtons()

    presentation.onSelectedTimesChanged = oldOnTimesSelected
  }

  fun setup (presentation : Presentation) {
    this.presentation = presentation
    // Copied before createTimeViews, whose updateButtons call reads eventDuration.
    eventDuration = this.presentation.eventDuration
    timeOverlapHint = this.presentation.timeOverlapHint

    createTimeViews()
    this.presentation.scrollToTime?.also { scrollToTime(it) }
  }

  fun update (eventDuration: Int, timeOverlapHint: String) {
    this.eventDuration = eventDuration
    this.timeOverlapHint = timeOverlapHint
    // Recomputes states on the existing buttons without rebuilding them or notifying the listener.
    updateButtons()
  }

  companion object {
    private val allTimesAvailableRule = { _: SimpleTimeI -> true }
  }
}
