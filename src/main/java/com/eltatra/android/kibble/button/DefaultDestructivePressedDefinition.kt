/*
 * Singleton key for default-variant, destructive-style buttons in the pressed state.
 */
package com.eltatra.android.kibble.button

object DefaultDestructivePressedDefinition : Definition(
    variant = DefaultVariant,
    style = DestructiveStyle,
    state = PressedState
)
