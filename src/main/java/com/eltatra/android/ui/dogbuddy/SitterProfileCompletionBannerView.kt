/*
 * Custom frame layout that inflates the sitter completion banner layout into itself and lets
 * callers attach a click handler to its complete-profile button.
 */
package com.eltatra.android.ui.dogbuddy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import com.eltatra.android.R
import com.eltatra.android.ui.FrameLayout

class SitterProfileCompletionBannerView : FrameLayout {

    constructor(context: Context) : this(context, null)

    /**
     * This works on any instance, since every constructor chains to the three-argument one, which
     * inflates the layout that holds the button.
     */
    fun setOnButtonClickListener(listener: View.OnClickListener) =
            findViewById<Button>(R.id.completeProfileButton).setOnClickListener(listener)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater
            .from(context)
            .inflate(R.layout.view_sitter_completion_banner, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
