package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.NoneColor
import com.eltatra.android.kibble.RedDestructiveBottom
import com.eltatra.android.kibble.TextPrimaryInverse

/**
 * Colours of the PrimaryBlue variant, destructive style, normal state.
 */
object PrimaryBlueDestructiveNormalColorSet : ColorSet(
    textColor = TextPrimaryInverse,
    backgroundColor = RedDestructiveBottom,
    borderColor = NoneColor)
