package com.eltatra.android.ui.views

/**
 * Passed to RCountdownView, which hands it to its timer.
 */
fun interface OnTimeExpiredListener {
  /**
   * Called when the timer expires.
   */
  fun onExpired()
}
