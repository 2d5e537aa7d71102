/*
 * Colors for default destructive buttons at rest: Red700 text over the primary interactive
 * background and border.
 */
package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.InteractiveBackgroundPrimary
import com.eltatra.android.kibble.InteractiveBorderPrimary
import com.eltatra.android.kibble.Red700

object DefaultDestructiveNormalColorSet : ColorSet(
    textColor = Red700,
    backgroundColor = InteractiveBackgroundPrimary,
    borderColor = InteractiveBorderPrimary)
