/*
 * Singleton key for default-variant, destructive-style, disabled buttons, matched by Definition's
 * search.
 */
package com.eltatra.android.kibble.button

object DefaultDestructiveDisabledDefinition : Definition(
    variant = DefaultVariant,
    style = DestructiveStyle,
    state = DisabledState
)
