package com.eltatra.android.kibble.button

/**
 * Primary variant, destructive style, pressed state; maps to PrimaryDestructivePressedColorSet.
 */
object PrimaryDestructivePressedDefinition : Definition(
    variant = PrimaryVariant,
    style = DestructiveStyle,
    state = PressedState
)
