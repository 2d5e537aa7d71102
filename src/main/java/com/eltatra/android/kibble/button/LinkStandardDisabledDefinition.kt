package com.eltatra.android.kibble.button

/**
 * Link variant, standard style, disabled state; maps to LinkStandardDisabledColorSet.
 */
object LinkStandardDisabledDefinition : Definition(
    variant = LinkVariant,
    style = StandardStyle,
    state = DisabledState
)
