/*
 * Each State object turns its enabled and pressed flags into a two-entry Android state set, where
 * a negated attribute id means that state is off.
 */
package com.eltatra.android.kibble.button

/**
 * @ignore
 */
sealed class State(private val enabled: Boolean, private val pressed: Boolean) {
    /**
     * @ignore
     */
    val value: IntArray
        get() = intArrayOf(
            (if (enabled) android.R.attr.state_enabled else -android.R.attr.state_enabled),
            (if (pressed) android.R.attr.state_pressed else -android.R.attr.state_pressed)
        )
    /**
     * @ignore
     */
    companion object {
        // Built on first access and then reused, it holds only the subclasses that are objects.
        val all by lazy { State::class.sealedSubclasses.mapNotNull { it.objectInstance } }
    }
}
