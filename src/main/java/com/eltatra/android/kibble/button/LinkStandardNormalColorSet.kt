package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.InteractiveTextLinkPrimary
import com.eltatra.android.kibble.NoneColor

/**
 * Colours of the Link variant, standard style, normal state.
 */
object LinkStandardNormalColorSet : ColorSet(
    textColor = InteractiveTextLinkPrimary,
    backgroundColor = NoneColor,
    borderColor = NoneColor)
