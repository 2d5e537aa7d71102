package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.NoneColor
import com.eltatra.android.kibble.TextDisabled

/**
 * Colours of the Link variant, standard style, disabled state.
 */
object LinkStandardDisabledColorSet : ColorSet(
    textColor = TextDisabled,
    backgroundColor = NoneColor,
    borderColor = NoneColor)
