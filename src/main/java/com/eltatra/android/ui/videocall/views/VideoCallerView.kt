/*
 * Custom layout for the outgoing video call screen. It inflates the caller layout into itself and
 * shows the receiver's name. Taps on the cancel button or on its text both go to one cancel
 * callback.
 */
package com.eltatra.android.ui.videocall.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.eltatra.android.R
import kotlinx.android.synthetic.main.view_video_caller.view.*

class VideoCallerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    // Stays null until setOnCancelListener is called, so any tap before that does nothing.
    private var onCancelListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_video_caller, this, true)
        setupButtons()
    }

    private fun cancelCall() {
        onCancelListener?.invoke()
    }

    private fun setupButtons() {
        cancelButton.setOnClickListener {
            cancelCall()
        }
        cancelButtonText.setOnClickListener {
            cancelCall()
        }
    }

    fun setCallerName(name: String) {
        callReceiverName.text = name
    }

    fun setOnCancelListener(listener: () -> Unit) {
        onCancelListener = listener
    }
}
