@file:JvmName("RCountdownViewKt")

package com.eltatra.android.ui.views

import android.content.Context
import android.widget.TextView
import com.eltatra.android.R

private const val MILLIS_IN_SECOND = 1000L
/**
 * Int constants: 60,000 per minute, 3,600,000 per hour and 86,400,000 per day, all of which fit in
 * an Int.
 */
private const val MILLIS_IN_MINUTE = 60 * MILLIS_IN_SECOND.toInt()
private const val MILLIS_IN_HOUR = 60 * MILLIS_IN_MINUTE
private const val MILLIS_IN_DAY = 24 * MILLIS_IN_HOUR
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
  // A count-up shows elapsed time, that is, max minus what is left.
  val milliSeconds: Long = if (isCountDown) {
    millisUntilFinished
  } else {
    max - millisUntilFinished
  }

  var remaining = milliSeconds
  // Successive division splits the value into units; leftover milliseconds below one second are
  // dropped.
  val days: Long = milliSeconds / MILLIS_IN_DAY
  remaining -= days * MILLIS_IN_DAY
  val hours = remaining / MILLIS_IN_HOUR
  remaining -= hours * MILLIS_IN_HOUR
  val mins = remaining / MILLIS_IN_MINUTE
  remaining -= mins * MILLIS_IN_MINUTE
  val secs = remaining / MILLIS_IN_SECOND

  // At most two segments, taken from the largest nonzero units. Zero units are skipped, so
  // 93,784,000 ms (1 d 2 h 3 min 4 s) gives days and hours, and 1 h 0 min 5 s gives hours and
  // seconds.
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

  // Missing segments become empty strings, so anything under one second shows only the separator.
  textView.text = context.getString(
    R.string.string_space_string,
    if (tens.size > 0) tens[0] else "",
    if (tens.size > 1) tens[1] else ""
  )
}
