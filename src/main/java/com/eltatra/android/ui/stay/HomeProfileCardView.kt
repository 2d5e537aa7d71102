package com.eltatra.android.ui.stay

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.eltatra.android.R

/**
 * Card showing a heading, a body text and an optional edit icon.
 */
class HomeProfileCardView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CardView(context, attrs, defStyleAttr) {

  //region Domain
  /**
   * Heading text of the card.
   */
  var headingText: CharSequence
    get() = findViewById<TextView>(R.id.homeProfileHeading).text
    set(value) {
      findViewById<TextView>(R.id.homeProfileHeading).text = value
    }

  /**
   * Body text of the card.
   */
  var bodyText: CharSequence
    get() = findViewById<TextView>(R.id.homeProfileBody).text
    set(value) {
      findViewById<TextView>(R.id.homeProfileBody).text = value
    }

  var isEditIconVisible: Boolean
    get() = findViewById<ImageView>(R.id.homeProfileEditIcon).visibility == VISIBLE
    set(isVisible) {
      // GONE frees the icon's space. The getter reports true only for VISIBLE, so INVISIBLE reads
      // as false.
      findViewById<ImageView>(R.id.homeProfileEditIcon).visibility = if (isVisible) VISIBLE else GONE
    }
  //endregion

  init {
    // Attaches the layout to this card. The properties above look up child views by id, so they
    // work only after this runs.
    FrameLayout.inflate(getContext(), R.layout.view_home_profile_card, this)
  }
}
