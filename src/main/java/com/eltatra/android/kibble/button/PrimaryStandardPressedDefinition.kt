package com.eltatra.android.kibble.button

/**
 * Primary variant, standard style, pressed state; maps to PrimaryStandardPressedColorSet.
 */
object PrimaryStandardPressedDefinition : Definition(
    variant = PrimaryVariant,
    style = StandardStyle,
    state = PressedState
)
