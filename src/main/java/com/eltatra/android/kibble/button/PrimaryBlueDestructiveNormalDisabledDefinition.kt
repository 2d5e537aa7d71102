package com.eltatra.android.kibble.button

/**
 * PrimaryBlue variant, destructive style, disabled state; maps to PrimaryBlueDestructiveNormalDisabledColorSet.
 */
object PrimaryBlueDestructiveNormalDisabledDefinition : Definition(
    variant = PrimaryBlueVariant,
    style = DestructiveStyle,
    state = DisabledState
)
