package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.DestructivePressed
import com.eltatra.android.kibble.NoneColor
import com.eltatra.android.kibble.TextPrimaryInverse

/**
 * Colours of the Primary variant, destructive style, pressed state.
 */
object PrimaryDestructivePressedColorSet : ColorSet(
    textColor = TextPrimaryInverse,
    backgroundColor = DestructivePressed,
    borderColor = NoneColor)
