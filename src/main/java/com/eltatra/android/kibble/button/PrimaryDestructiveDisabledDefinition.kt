package com.eltatra.android.kibble.button

/**
 * Primary variant, destructive style, disabled state; maps to PrimaryDestructiveDisabledColorSet.
 */
object PrimaryDestructiveDisabledDefinition : Definition(
    variant = PrimaryVariant,
    style = DestructiveStyle,
    state = DisabledState
)
