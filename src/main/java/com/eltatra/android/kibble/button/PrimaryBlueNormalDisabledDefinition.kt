package com.eltatra.android.kibble.button

/**
 * PrimaryBlue variant, standard style, disabled state; maps to PrimaryBlueNormalDisabledColorSet.
 */
object PrimaryBlueNormalDisabledDefinition : Definition(
    variant = PrimaryBlueVariant,
    style = StandardStyle,
    state = DisabledState
)
