/*
 * Shows a title, icon, time text and progress bar for a timer counted in whole seconds, driven by
 * a RoverCountDownTimer. setDuration stores the seconds, sizes the progress bar and replaces any
 * previous timer. start then draws the initial progress and text before starting that timer, so
 * setDuration must come first or start only redraws. The completion listener is held here and
 * reaches the timer whether it is set before or after setDuration. The timer is cancelled when the
 * view leaves the window.
 */
package com.eltatra.android.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.eltatra.android.R

class RCountdownView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private var durationInSeconds: Long = 0
  /**
   * Seconds still to run when the timer is set up; with isCountDown false the view shows elapsed
   * time instead.
   */
  private var remaining: Long = 0
  private var isCountDown: Boolean = false
  private var roverCountDownTimer: RoverCountDownTimer? = null
  private var onTimeExpiredListener: OnTimeExpiredListener? = null

  init {
    LayoutInflater.from(context).inflate(R.layout.r_countdown_view, this)
    orientation = VERTICAL
    setBackgroundColor(ContextCompat.getColor(context, R.color.neutral_white))
  }

  /**
   * Set the completion listener to handle when the timer goes off.
   */
  fun setCompletionListener(timeExpiredListener: OnTimeExpiredListener) {
    onTimeExpiredListener = timeExpiredListener
    // If no timer exists yet, the listener is only stored and passed in by the next setDuration.
    roverCountDownTimer?.updateListener(timeExpiredListener)
  }

  /**
   * Set up the countdown so that it is ready to begin.
   * @param isCountDown if true, this will effectively be a countdown, otherwise just an active
   *                    timing visual
   * @param durationInSeconds the total duration of the countdown.
   * @param remaining the number of seconds remaining on the timer.
   */
  fun setDuration(isCountDown: Boolean, durationInSeconds: Long, remaining: Long) {
    this.durationInSeconds = durationInSeconds
    this.remaining = remaining
    this.isCountDown = isCountDown
    // Progress is in seconds, matching the values start assigns.
    findViewById<ProgressBar>(R.id.progressBar).max = durationInSeconds.toInt()
    // Stops the previous timer so only one timer updates these views.
    roverCountDownTimer?.cancel()
    // Runs for the remaining seconds converted to milliseconds, ticking every 1000 ms.
    roverCountDownTimer = RoverCountDownTimer(
      this.context,
      findViewById<TextView>(R.id.timeText),
      findViewById(R.id.progressBar),
      isCountDown,
      remaining * 1000,
      1000,
      onTimeExpiredListener
    )
  }

  fun setIcon(drawable: Drawable?) {
    findViewById<ImageView>(R.id.icon).visibility = View.VISIBLE
    findViewById<ImageView>(R.id.icon).setImageDrawable(drawable)
  }

  fun setTextColor(@ColorRes textColor: Int) {
    findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(context, textColor))
    findViewById<TextView>(R.id.timeText).setTextColor(ContextCompat.getColor(context, textColor))
  }

  fun setTitle(text: String) {
    findViewById<LinearLayout>(R.id.textLayout)
        .visibility = View.VISIBLE
    findViewById<TextView>(R.id.title).text = text
  }

  fun showTimer() {
    findViewById<LinearLayout>(R.id.textLayout)
        .visibility = View.VISIBLE
    findViewById<TextView>(R.id.timeText).visibility = View.VISIBLE
  }

  fun start() {
    findViewById<ProgressBar>(R.id.progressBar).apply {
      // Example: duration 300 and remaining 120 give progress 120 when counting down and 180 when
      // counting up.
      progress = if (isCountDown) remaining.toInt() else (durationInSeconds - remaining).toInt()
    }
    updateTimerText(
      context,
      findViewById(R.id.timeText),
      millisUntilFinished = remaining * 1000,
      isCountDown = isCountDown,
      max = durationInSeconds * 1000
    )
    roverCountDownTimer?.start()
  }

  override fun onDetachedFromWindow() {
    roverCountDownTimer?.cancel()
    super.onDetachedFromWindow()
  }
}

private const val MILLIS_IN_SECOND = 1000L
/**
 * These constants are Int; a day is 86,400,000 ms, which fits in Int, and division against Long
 * values is done in Long.
 */
private const val MILLIS_IN_MINUTE = 60 * MILLIS_IN_SECOND.toInt()
private const val MILLIS_IN_HOUR = 60 * MILLIS_IN_MINUTE
private const val MILLIS_IN_DAY = 24 * MILLIS_IN_HOUR
/**
 * Caps the number of units shown, e.g. 90,061,000 ms (1 day 1 h 1 min 1 s) shows only days and
 * hours.
 */
private const val MAX_TIMER_SEGMENTS = 2

/**
 * Update the passed in TextView to show the formatted time until the given millis runs out
 */
internal fun updateTimerText(
  context: Context,
  textView: TextView,
  millisUntilFinished: Long,
  isCountDown: Boolean,
  max: Long
) {
  // Counting up shows elapsed time: max 300,000 with 120,000 left gives 180,000 ms, which formats
  // as 3 minutes with no seconds segment.
  val milliSeconds: Long = if (isCountDown) {
    millisUntilFinished
  } else {
    max - millisUntilFinished
  }

  var remaining = milliSeconds
  val days: Long = milliSeconds / MILLIS_IN_DAY
  remaining -= days * MILLIS_IN_DAY
  val hours = remaining / MILLIS_IN_HOUR
  remaining -= hours * MILLIS_IN_HOUR
  val mins = remaining / MILLIS_IN_MINUTE
  remaining -= mins * MILLIS_IN_MINUTE
  val secs = remaining / MILLIS_IN_SECOND

  // Holds the non-zero units in descending order; days and hours need no cap because at most two
  // segments precede the checks.
  val tens: MutableList<String?> = mutableListOf()

  if (days > 0) {
    tens += context.getString(R.string.num_days, days)
  }

  if (hours > 0) {
    tens += context.getString(R.string.num_hours, hours)
  }

  if (mins > 0 && tens.size < MAX_TIMER_SEGMENTS) {
    tens += context.getString(R.string.num_mins, mins)
  }

  if (secs > 0 && tens.size < MAX_TIMER_SEGMENTS) {
    tens += context.getString(R.string.num_secs, secs)
  }

  // Missing segments become empty strings, so zero time yields two blanks joined by the
  // string_space_string template.
  textView.text = context.getString(
    R.string.string_space_string,
    if (tens.size > 0) tens[0] else "",
    if (tens.size > 1) tens[1] else ""
  )
}
