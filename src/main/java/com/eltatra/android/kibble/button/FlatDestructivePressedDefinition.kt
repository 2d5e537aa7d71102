/*
 * Singleton key for flat-variant, destructive-style buttons in the pressed state.
 */
package com.eltatra.android.kibble.button

object FlatDestructivePressedDefinition : Definition(
    variant = FlatVariant,
    style = DestructiveStyle,
    state = PressedState
)
