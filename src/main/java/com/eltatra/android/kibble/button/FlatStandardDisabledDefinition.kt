/*
 * Singleton key for flat-variant, standard-style buttons in the disabled state.
 */
package com.eltatra.android.kibble.button

object FlatStandardDisabledDefinition : Definition(
    variant = FlatVariant,
    style = StandardStyle,
    state = DisabledState
)
