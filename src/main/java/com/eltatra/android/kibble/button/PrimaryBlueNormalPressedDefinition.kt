package com.eltatra.android.kibble.button

/**
 * PrimaryBlue variant, standard style, pressed state; maps to PrimaryBlueNormalPressedColorSet.
 */
object PrimaryBlueNormalPressedDefinition : Definition(
    variant = PrimaryBlueVariant,
    style = StandardStyle,
    state = PressedState
)
