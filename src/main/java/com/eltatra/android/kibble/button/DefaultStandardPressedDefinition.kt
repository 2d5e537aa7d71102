/*
 * Singleton key for default-variant, standard-style buttons in the pressed state.
 */
package com.eltatra.android.kibble.button

object DefaultStandardPressedDefinition : Definition(
    variant = DefaultVariant,
    style = StandardStyle,
    state = PressedState
)
