package com.eltatra.android.kibble.button

import com.eltatra.android.kibble.InteractiveBackgroundDisabled
import com.eltatra.android.kibble.InteractiveBorderDisabled
import com.eltatra.android.kibble.TextDisabled

/**
 * Colours of the PrimaryBlue variant, standard style, disabled state.
 */
object PrimaryBlueNormalDisabledColorSet : ColorSet(
    textColor = TextDisabled,
    backgroundColor = InteractiveBackgroundDisabled,
    borderColor = InteractiveBorderDisabled)
