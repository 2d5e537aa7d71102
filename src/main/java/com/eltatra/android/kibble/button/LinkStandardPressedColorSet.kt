package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.InteractiveTextLinkPrimaryPressed
import com.eltatra.android.kibble.NoneColor

/**
 * Colours of the Link variant, standard style, pressed state.
 */
object LinkStandardPressedColorSet : ColorSet(
    textColor = InteractiveTextLinkPrimaryPressed,
    backgroundColor = NoneColor,
    borderColor = NoneColor)
