package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.NoneColor
import com.eltatra.android.kibble.Primary
import com.eltatra.android.kibble.TextPrimaryInverse

/**
 * Colours of the Primary variant, standard style, normal state.
 */
object PrimaryStandardNormalColorSet : ColorSet(
    textColor = TextPrimaryInverse,
    backgroundColor = Primary,
    borderColor = NoneColor)
