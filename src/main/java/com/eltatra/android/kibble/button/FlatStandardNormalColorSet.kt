package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.NoneColor
import com.eltatra.android.kibble.TextSecondary

/**
 * Text-only button; the TextSecondary text here becomes TextPrimary when pressed.
 */
object FlatStandardNormalColorSet : ColorSet(
    textColor = TextSecondary,
    backgroundColor = NoneColor /* Does not have background color */,
    borderColor = NoneColor /* Does not have border color */)
