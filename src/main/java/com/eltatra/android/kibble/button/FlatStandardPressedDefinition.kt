/*
 * Singleton key for flat-variant, standard-style buttons in the pressed state.
 */
package com.eltatra.android.kibble.button

object FlatStandardPressedDefinition : Definition(
    variant = FlatVariant,
    style = StandardStyle,
    state = PressedState
)
