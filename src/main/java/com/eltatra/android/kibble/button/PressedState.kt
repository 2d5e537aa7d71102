package com.eltatra.android.kibble.button

/**
 * Enabled and pressed.
 */
object PressedState : State(
    enabled = true,
    pressed = true
)
