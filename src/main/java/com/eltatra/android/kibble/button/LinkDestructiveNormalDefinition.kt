package com.eltatra.android.kibble.button

/**
 * Link variant, destructive style, normal state; maps to LinkDestructiveNormalColorSet.
 */
object LinkDestructiveNormalDefinition : Definition(
    variant = LinkVariant,
    style = DestructiveStyle,
    state = NormalState
)
