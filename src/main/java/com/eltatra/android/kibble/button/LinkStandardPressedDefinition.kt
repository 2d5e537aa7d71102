package com.eltatra.android.kibble.button

/**
 * Link variant, standard style, pressed state; maps to LinkStandardPressedColorSet.
 */
object LinkStandardPressedDefinition : Definition(
    variant = LinkVariant,
    style = StandardStyle,
    state = PressedState
)
