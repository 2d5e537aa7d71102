package com.eltatra.android.kibble.button

/**
 * Primary variant, destructive style, normal state; maps to PrimaryDestructiveNormalColorSet.
 */
object PrimaryDestructiveNormalDefinition : Definition(
    variant = PrimaryVariant,
    style = DestructiveStyle,
    state = NormalState
)
