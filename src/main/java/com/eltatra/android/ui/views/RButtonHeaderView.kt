package com.eltatra.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.eltatra.android.R

/**
 * A row of buttons displayed in a header section of display.
 */
class RButtonHeaderView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  init {
    LayoutInflater.from(context).inflate(R.layout.r_button_header_view, this)
    orientation = HORIZONTAL
    // The twelve_dp dimension is converted to pixels, truncated, and applied to all four sides.
    resources.getDimension(R.dimen.twelve_dp).toInt().apply {
      setPadding(this, this, this, this)
    }
    setBackgroundColor(resources.getColor(R.color.neutral_white))
  }

  fun hideSecondaryButton() {
    // GONE rather than INVISIBLE, so the row takes no space for it.
    findViewById<RMiniButton>(R.id.secondaryButton).visibility = View.GONE
  }

  /**
   * Set the click listener on the primary button.
   */
  fun setPrimaryClickListener(clickListener: OnClickListener) =
      findViewById<Button>(R.id.primaryButton).setOnClickListener(clickListener)

  /**
   * Set the primary button's display text.
   */
  fun setPrimaryText(text: String) {
    findViewById<Button>(R.id.primaryButton).text = text
  }

  /**
   * Set the click listener on the secondary button.
   */
  fun setSecondaryClickListener(clickListener: OnClickListener) =
      findViewById<RMiniButton>(R.id.secondaryButton).setOnClickListener(clickListener)

  /**
   * Set the secondary button's display text. If this method is called, the secondary button will
   * become visible.
   */
  fun setSecondaryText(text: String) {
    // Visibility is set here, so any later call re-shows a button hidden by hideSecondaryButton.
    findViewById<RMiniButton>(R.id.secondaryButton).apply {
      visibility = View.VISIBLE
      setText(text)
    }
  }
}
