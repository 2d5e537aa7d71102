/*
 * Disabled flat destructive buttons use the shared disabled tokens, so unlike the flat normal and
 * pressed sets they draw a border.
 */
package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.InteractiveBackgroundDisabled
import com.eltatra.android.kibble.InteractiveBorderDisabled
import com.eltatra.android.kibble.TextDisabled

object FlatDestructiveDisabledColorSet : ColorSet(
    textColor = TextDisabled,
    backgroundColor = InteractiveBackgroundDisabled,
    borderColor = InteractiveBorderDisabled)
