@file:JvmName("BadgeViewHolderKt")

package com.eltatra.android.search.results

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * Returns the start of each non-overlapping match, case-insensitive by default; e.g.
 * "abcABC".indexesOf("bc") == [1, 4]. A null receiver gives an empty list.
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
  // Case-sensitive here, unlike the default of indexesOf.
  val indexes = indexesOf(substr, ignoreCase = false)

  if (indexes.isEmpty()) {
    return spannable
  }

  val index = indexes.first()
  spannable.setSpan(span, index, index + substr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

  return spannable
}
