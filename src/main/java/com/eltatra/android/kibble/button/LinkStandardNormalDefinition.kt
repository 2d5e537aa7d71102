package com.eltatra.android.kibble.button

/**
 * Link variant, standard style, normal state; maps to LinkStandardNormalColorSet.
 */
object LinkStandardNormalDefinition : Definition(
    variant = LinkVariant,
    style = StandardStyle,
    state = NormalState
)
