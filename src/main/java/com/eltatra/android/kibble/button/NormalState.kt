package com.eltatra.android.kibble.button

/**
 * Enabled and not pressed.
 */
object NormalState : State(
    enabled = true,
    pressed = false
)
