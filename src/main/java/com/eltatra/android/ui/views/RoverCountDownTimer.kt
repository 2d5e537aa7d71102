/*
 * Drives a text view and a progress bar from a CountDownTimer, counting either down or up over
 * millisInFuture. Each tick formats the text via updateTimerText and sets progress in units of
 * interval. On finish it calls the optional expiry listener, which updateListener can replace
 * while the timer runs.
 */
package com.eltatra.android.ui.views

import android.content.Context
import android.os.CountDownTimer
import android.widget.ProgressBar
import android.widget.TextView

/**
 * CountDownTimer object used for both textViews and progressBars
 */
internal class RoverCountDownTimer(
    val context: Context,
    val textView: TextView,
    val progressBar: ProgressBar,
    private val isCountDown: Boolean,
    val millisInFuture: Long,
    val interval: Long,
    var onTimeExpiredListener: OnTimeExpiredListener?
) : CountDownTimer(millisInFuture, interval) {

    override fun onFinish() {
        onTimeExpiredListener?.onExpired()
    }

    override fun onTick(millisUntilFinished: Long) {
        updateTimerText(context, textView, millisUntilFinished, isCountDown, millisInFuture)
        // Progress counts whole intervals. With 10000 ms and a 1000 ms interval, 7000 ms left
        // gives 7 when counting down, or 10 - 7 = 3 when counting up.
        val progress = if (isCountDown) {
            (millisUntilFinished / interval).toInt()
        } else {
            (millisInFuture / interval).toInt() - (millisUntilFinished / interval).toInt()
        }
        progressBar.progress = progress
    }

    fun updateListener(timeExpiredListener: OnTimeExpiredListener) {
        this.onTimeExpiredListener = timeExpiredListener
    }
}
