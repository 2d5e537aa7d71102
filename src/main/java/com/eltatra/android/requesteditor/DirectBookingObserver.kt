/*
 * Sets up the request editor's send buttons from a flag. When it is true, the main button books
 * now and a second button sends a plain request. When it is false, the main button alone sends the
 * request and the second is hidden. Each tap is logged remotely, then onSend gets true for book
 * now and false for a plain request.
 */
package com.eltatra.android.requesteditor

import androidx.lifecycle.Observer
import com.eltatra.android.R
import com.eltatra.android.ui.buttons.PrimaryButton
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.api.LogManager

class DirectBookingObserver(val activity: RequestEditorActivity) : Observer<Boolean> {
  override fun onChanged(enableMultiBooking: Boolean) {
    if (enableMultiBooking) {
      activity.findViewById<PrimaryButton>(R.id.buttonBookNow).setText(R.string.book_now)
      activity.findViewById<PrimaryButton>(R.id.buttonBookNow).setOnClickListener {
        LogManager.Remote.send("requestEditor", "eventDescription", "Book now tapped")
        activity.viewModel.onSend(true)
      }
      with(activity.findViewById<PrimaryButton>(R.id.buttonSend)) {
        setVisible(true)
      }
      activity.findViewById<PrimaryButton>(R.id.buttonSend).setOnClickListener {
        LogManager.Remote.send("requestEditor", "eventDescription", "Send request tapped")
        activity.viewModel.onSend(false)
      }
    } else {
      // This is the same button, relabelled; setting a new listener replaces the book-now one from
      // an earlier true value.
      activity.findViewById<PrimaryButton>(R.id.buttonBookNow).setText(R.string.send_request)
      activity.findViewById<PrimaryButton>(R.id.buttonBookNow).setOnClickListener {
        LogManager.Remote.send("requestEditor", "eventDescription", "Send request tapped")
        activity.viewModel.onSend(false)
      }
      with(activity.findViewById<PrimaryButton>(R.id.buttonSend)) {
        setVisible(false)
      }
    }
  }
}
