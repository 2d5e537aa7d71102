/*
 * Android button whose look comes from two properties: style sets the height in density-scaled
 * pixels through the layout params, and variation sets the text color and background drawable. The
 * init block first applies fixed defaults (NORMAL colors, bold font, 15sp centered text,
 * elevation), then reads the PrimaryButton XML attributes and assigns both properties, so their
 * setters run. Each draw assigns style again, which reapplies the height.
 */
package com.eltatra.android.ui.buttons

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.eltatra.android.R

class PrimaryButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defaultStyle: Int = 0,
) : AppCompatButton(context, attrs, defaultStyle) {
  /**
   * The initializer does not run the setter, so until style is assigned the height stays as init
   * set it.
   */
  var style: PrimaryButtonStyle = PrimaryButtonStyle.LARGE
    set(value) {
      // Only the height is changed, so the width and other fields of existing params are kept.
      val layoutParams = this.layoutParams ?: LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
      )
      // Converts dp to pixels and truncates. At density 2.625, MEDIUM gives 48 × 2.625 = 126 px
      // and LARGE gives 168 px.
      val scale = context.resources.displayMetrics.density
      when (value) {
        PrimaryButtonStyle.LARGE -> layoutParams.height = (64 * scale).toInt()
        PrimaryButtonStyle.MEDIUM -> layoutParams.height = (48 * scale).toInt()
        PrimaryButtonStyle.SMALL -> layoutParams.height = (32 * scale).toInt()
      }
      field = value
      setLayoutParams(layoutParams)
    }

  var variation: PrimaryButtonVariation = PrimaryButtonVariation.NORMAL
    set(value) {
      when(value) {
        PrimaryButtonVariation.NORMAL -> {
          setTextColor(ContextCompat.getColor(context, R.color.white))
          setBackgroundResource(R.drawable.r_screen_button_selector)
        }
        PrimaryButtonVariation.DESTRUCTIVE -> {
          setTextColor(ContextCompat.getColor(context, R.color.white))
          setBackgroundResource(R.drawable.r_screen_destructive_button_selector)
        }
        PrimaryButtonVariation.CONTRAST -> {
          setTextColor(ContextCompat.getColor(context, R.color.neutral_800))
          setBackgroundResource(R.drawable.r_screen_button_white)
        }
      }

      field = value

    }

  init {
    layoutParams = LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT,
    )
    setTextColor(ContextCompat.getColor(context, R.color.white))
    setBackgroundResource(R.drawable.r_screen_button_selector)
    isClickable = true
    setTextSize(15f)
    typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.averta), Typeface.BOLD)
    isAllCaps = false
    setTextAlignment(TEXT_ALIGNMENT_CENTER)
    setGravity(Gravity.CENTER)
    elevation = 12f

    // This is null when the button is built from code, so no attributes are read.
    attrs?.let {
      context.obtainStyledAttributes(
        it,
        R.styleable.PrimaryButton,
      )
        .also {
          it.getString(R.styleable.PrimaryButton_primaryButtonStyle)?.let {
            PrimaryButtonStyle.getStyleByName(it)
          }.let {
            // A name that is present must match an enum constant case-insensitively, or valueOf
            // throws. An absent attribute reassigns the current value, which still runs the setter
            // and applies its height.
            style = it ?: style
          }
          it.getString(R.styleable.PrimaryButton_primaryButtonVariation)?.let {
            PrimaryButtonVariation.getStyleByName(it)
          }.let {
            variation = it ?: variation
          }
        }
        .recycle()
    }
  }

  public override fun draw(canvas: Canvas) {
    super.draw(canvas)
    // Re-apply the height for the current style.
    style = style
  }
}
