/*
 * Pressed flat standard buttons switch to TextPrimary text on the pressed primary background, with
 * the border still NoneColor.
 */
package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.InteractiveBackgroundPrimaryPressed
import com.eltatra.android.kibble.NoneColor
import com.eltatra.android.kibble.TextPrimary

object FlatStandardPressedColorSet : ColorSet(
    textColor = TextPrimary,
    backgroundColor = InteractiveBackgroundPrimaryPressed,
    borderColor = NoneColor)
