package com.eltatra.android.kibble.button

/**
 * Link variant, destructive style, disabled state; maps to LinkDestructiveDisabledColorSet.
 */
object LinkDestructiveDisabledDefinition : Definition(
    variant = LinkVariant,
    style = DestructiveStyle,
    state = DisabledState
)
