package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.NoneColor
import com.eltatra.android.kibble.TextError

/**
 * Colours of the Link variant, destructive style, normal state.
 */
object LinkDestructiveNormalColorSet : ColorSet(
    textColor = TextError,
    backgroundColor = NoneColor,
    borderColor = NoneColor)
