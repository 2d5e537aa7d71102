/*
 * Singleton key for default-variant, destructive-style buttons in the normal state.
 */
package com.eltatra.android.kibble.button

object DefaultDestructiveNormalDefinition : Definition(
    variant = DefaultVariant,
    style = DestructiveStyle,
    state = NormalState)
