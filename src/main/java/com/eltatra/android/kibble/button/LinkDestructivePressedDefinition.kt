package com.eltatra.android.kibble.button

/**
 * Link variant, destructive style, pressed state; maps to LinkDestructivePressedColorSet.
 */
object LinkDestructivePressedDefinition : Definition(
    variant = LinkVariant,
    style = DestructiveStyle,
    state = PressedState
)
