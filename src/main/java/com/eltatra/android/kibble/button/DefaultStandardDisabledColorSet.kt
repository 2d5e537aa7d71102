/*
 * Colors for disabled default standard buttons, with the same disabled text, background and border
 * tokens as the other disabled sets here.
 */
package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.InteractiveBackgroundDisabled
import com.eltatra.android.kibble.InteractiveBorderDisabled
import com.eltatra.android.kibble.TextDisabled

object DefaultStandardDisabledColorSet : ColorSet(
    textColor = TextDisabled,
    backgroundColor = InteractiveBackgroundDisabled,
    borderColor = InteractiveBorderDisabled)
