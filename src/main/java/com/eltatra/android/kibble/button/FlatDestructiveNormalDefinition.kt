/*
 * Singleton key for flat-variant, destructive-style buttons in the normal state.
 */
package com.eltatra.android.kibble.button

object FlatDestructiveNormalDefinition : Definition(
    variant = FlatVariant,
    style = DestructiveStyle,
    state = NormalState
)
