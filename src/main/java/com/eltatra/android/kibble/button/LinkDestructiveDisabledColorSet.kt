package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.NoneColor
import com.eltatra.android.kibble.TextDisabled

/**
 * Colours of the Link variant, destructive style, disabled state.
 */
object LinkDestructiveDisabledColorSet : ColorSet(
    textColor = TextDisabled,
    backgroundColor = NoneColor,
    borderColor = NoneColor)
