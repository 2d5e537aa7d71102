package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.NoneColor
import com.eltatra.android.kibble.Red700

/**
 * Colours of the Link variant, destructive style, pressed state.
 */
object LinkDestructivePressedColorSet : ColorSet(
    textColor = Red700,
    backgroundColor = NoneColor,
    borderColor = NoneColor)
