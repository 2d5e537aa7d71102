package com.eltatra.android.kibble.button

/**
 * PrimaryBlue variant, destructive style, pressed state; maps to PrimaryBlueDestructiveNormalPressedColorSet.
 */
object PrimaryBlueDestructiveNormalPressedDefinition : Definition(
    variant = PrimaryBlueVariant,
    style = DestructiveStyle,
    state = PressedState
)
