package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.NoneColor
import com.eltatra.android.kibble.TemporaryBluePrimary
import com.eltatra.android.kibble.TextPrimaryInverse

/**
 * Colours of the PrimaryBlue variant, standard style, normal state.
 */
object PrimaryBlueNormalColorSet : ColorSet(
    textColor = TextPrimaryInverse,
    backgroundColor = TemporaryBluePrimary,
    borderColor = NoneColor)
