/*
 * Singleton key for default-variant, standard-style buttons in the disabled state.
 */
package com.eltatra.android.kibble.button

object DefaultStandardDisabledDefinition : Definition(
    variant = DefaultVariant,
    style = StandardStyle,
    state = DisabledState
)
