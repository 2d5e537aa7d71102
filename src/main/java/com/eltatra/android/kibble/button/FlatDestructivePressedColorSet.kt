/*
 * Pressed flat destructive buttons show Red700 text on the error pressed background, still with
 * NoneColor for the border.
 */
package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.InteractiveBackgroundErrorPressed
import com.eltatra.android.kibble.NoneColor
import com.eltatra.android.kibble.Red700

object FlatDestructivePressedColorSet : ColorSet(
    textColor = Red700,
    backgroundColor = InteractiveBackgroundErrorPressed,
    borderColor = NoneColor)
