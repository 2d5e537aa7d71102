/*
 * Binds a badge callout row: it colors the wrapper from the callout's color string, highlights one
 * phrase in the title, loads the icon as a bitmap through Glide and sends taps to a
 * SearchBadgeListener. The last Glide target is kept per holder and cleared at the start of each
 * bind, so a recycled row cannot show an image from an earlier callout. The file also adds two
 * String extensions: one finds where a substring occurs literally, and the other colors its first
 * case-sensitive match.
 */
package com.eltatra.android.search.results

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Glide
import com.eltatra.android.R
import com.eltatra.android.kibble.InteractiveTextLinkPrimary
import com.eltatra.android.utils.UrlHelper
import com.eltatra.api.models.servicedelivery.SearchBadgeCallout

internal class BadgeViewHolder(
  itemView: View
) : RecyclerView.ViewHolder(itemView) {
  private val parent = itemView.findViewById<ConstraintLayout>(R.id.background_check_wrapper)
  private val title = itemView.findViewById<AppCompatTextView>(R.id.background_check_text)
  private val badge = itemView.findViewById<AppCompatImageView>(R.id.background_check_icon)
  /**
   * The current Glide request for this row, or null before the first bind. The next bind clears
   * it.
   */
  private var badgeTarget: CustomTarget<Bitmap>? = null

  fun bind(callout: SearchBadgeCallout, listener: SearchBadgeListener) {
    // Color.parseColor throws IllegalArgumentException when backgroundColor is not a format it
    // accepts, such as #RRGGBB.
    parent.setBackgroundColor(Color.parseColor(callout.backgroundColor))
    parent.setOnClickListener {
      listener.onCalloutClick(
        dialogData = callout.dialogData,
        tag = "SearchBadgeDialog"
      )
    }
    title.text = callout.title.withHighlightedSubstring(
      substr = callout.highlightedTitleText,
      color = InteractiveTextLinkPrimary.colorValue
    )

    // This cancels the previous load for the recycled view before a new one starts.
    badgeTarget?.let { Glide.with(itemView.context).clear(it) }
    badgeTarget = Glide.with(itemView.context)
      .asBitmap()
      .load(UrlHelper.fixUriString(callout.imageUrl))
      .into(object : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {
          badge.setImageDrawable(placeholder)
        }

        override fun onResourceReady(
          resource: Bitmap,
          transition: Transition<in Bitmap>?
        ) {
          badge.setImageBitmap(resource)
        }
      })
  }
}

/**
 * Returns the start index of each non-overlapping match, and an empty list when the receiver is
 * null. For example, "abab".indexesOf("ab") gives [0, 2].
 */
fun String?.indexesOf(substr: String, ignoreCase: Boolean = true): List<Int> {
  return this?.let { text ->
    // substr is matched literally, not as a pattern
    val pattern = Regex.escape(substr)
    val regex =
        if (ignoreCase) pattern.toRegex(RegexOption.IGNORE_CASE)
        else pattern.toRegex()
    regex.findAll(text).map(MatchResult::range).map(IntRange::first).toList()
  } ?: emptyList()
}

@Suppress("SpreadOperator")
fun String?.withHighlightedSubstring(substr: String, @ColorInt color: Int): SpannableString {
  val spannable = SpannableString(this)
  val span = ForegroundColorSpan(color)
  // Matching here is case-sensitive and only the first hit is used. For example, "Book a sitter"
  // with "sitter" colors the range 7 until 13.
  val indexes = indexesOf(substr, ignoreCase = false)

  if (indexes.isEmpty()) {
    return spannable
  }

  val index = indexes.first()
  spannable.setSpan(span, index, index + substr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

  return spannable
}
