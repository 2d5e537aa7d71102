package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.NoneColor
import com.eltatra.android.kibble.PrimaryPressed
import com.eltatra.android.kibble.TextPrimaryInverse

/**
 * Colours of the Primary variant, standard style, pressed state.
 */
object PrimaryStandardPressedColorSet : ColorSet(
    textColor = TextPrimaryInverse,
    backgroundColor = PrimaryPressed,
    borderColor = NoneColor)
