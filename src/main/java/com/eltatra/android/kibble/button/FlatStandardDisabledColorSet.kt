/*
 * Disabled flat standard buttons reuse the disabled text, background and border tokens, so they
 * show a border that the flat normal and pressed sets lack.
 */
package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.InteractiveBackgroundDisabled
import com.eltatra.android.kibble.InteractiveBorderDisabled
import com.eltatra.android.kibble.TextDisabled

object FlatStandardDisabledColorSet : ColorSet(
    textColor = TextDisabled,
    backgroundColor = InteractiveBackgroundDisabled,
    borderColor = InteractiveBorderDisabled)
