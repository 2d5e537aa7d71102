package com.eltatra.android.kibble.button

/**
 * Primary variant, standard style, normal state; maps to PrimaryStandardNormalColorSet.
 */
object PrimaryStandardNormalDefinition : Definition(
    variant = PrimaryVariant,
    style = StandardStyle,
    state = NormalState
)
