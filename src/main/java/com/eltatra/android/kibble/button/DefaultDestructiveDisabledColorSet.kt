/*
 * Colors for disabled default destructive buttons; uses the same disabled text, background and
 * border tokens as the standard style.
 */
package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.InteractiveBackgroundDisabled
import com.eltatra.android.kibble.InteractiveBorderDisabled
import com.eltatra.android.kibble.TextDisabled

object DefaultDestructiveDisabledColorSet : ColorSet(
    textColor = TextDisabled,
    backgroundColor = InteractiveBackgroundDisabled,
    borderColor = InteractiveBorderDisabled)
