package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.NoneColor
import com.eltatra.android.kibble.RedDestructiveBottomPressed
import com.eltatra.android.kibble.TextPrimaryInverse

/**
 * Colours of the PrimaryBlue variant, destructive style, pressed state.
 */
object PrimaryBlueDestructiveNormalPressedColorSet : ColorSet(
    textColor = TextPrimaryInverse,
    backgroundColor = RedDestructiveBottomPressed,
    borderColor = NoneColor)
