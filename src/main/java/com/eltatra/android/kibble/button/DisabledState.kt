/*
 * Disabled button state: neither enabled nor pressed, and used as part of a Definition key.
 */
package com.eltatra.android.kibble.button

object DisabledState : State(
    enabled = false,
    pressed = false
)
