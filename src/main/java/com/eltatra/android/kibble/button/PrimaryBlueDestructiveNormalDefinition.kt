package com.eltatra.android.kibble.button

/**
 * PrimaryBlue variant, destructive style, normal state; maps to PrimaryBlueDestructiveNormalColorSet.
 */
object PrimaryBlueDestructiveNormalDefinition : Definition(
    variant = PrimaryBlueVariant,
    style = DestructiveStyle,
    state = NormalState
)
