package com.eltatra.android.kibble.button

/**
 * Primary variant, standard style, disabled state; maps to PrimaryStandardDisabledColorSet.
 */
object PrimaryStandardDisabledDefinition : Definition(
    variant = PrimaryVariant,
    style = StandardStyle,
    state = DisabledState
)
