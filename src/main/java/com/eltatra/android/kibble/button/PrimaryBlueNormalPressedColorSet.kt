package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.NoneColor
import com.eltatra.android.kibble.TemporaryBluePrimaryPressed
import com.eltatra.android.kibble.TextPrimaryInverse

/**
 * Colours of the PrimaryBlue variant, standard style, pressed state.
 */
object PrimaryBlueNormalPressedColorSet : ColorSet(
    textColor = TextPrimaryInverse,
    backgroundColor = TemporaryBluePrimaryPressed,
    borderColor = NoneColor)
