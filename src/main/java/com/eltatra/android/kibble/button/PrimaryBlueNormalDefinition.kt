package com.eltatra.android.kibble.button

/**
 * PrimaryBlue variant, standard style, normal state; maps to PrimaryBlueNormalColorSet.
 */
object PrimaryBlueNormalDefinition : Definition(
    variant = PrimaryBlueVariant,
    style = StandardStyle,
    state = NormalState
)
