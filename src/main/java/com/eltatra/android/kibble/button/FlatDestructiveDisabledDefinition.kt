/*
 * Singleton key for flat-variant, destructive-style buttons in the disabled state.
 */
package com.eltatra.android.kibble.button

object FlatDestructiveDisabledDefinition : Definition(
    variant = FlatVariant,
    style = DestructiveStyle,
    state = DisabledState
)
