package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.Destructive
import com.eltatra.android.kibble.NoneColor
import com.eltatra.android.kibble.TextPrimaryInverse

/**
 * Colours of the Primary variant, destructive style, normal state.
 */
object PrimaryDestructiveNormalColorSet : ColorSet(
    textColor = TextPrimaryInverse,
    backgroundColor = Destructive,
    borderColor = NoneColor)
