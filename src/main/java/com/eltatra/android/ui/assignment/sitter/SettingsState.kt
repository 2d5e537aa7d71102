/*
 * Five settings states; both confirmed and unavailable also have intermediate variants.
 */
package com.eltatra.android.ui.assignment.sitter

enum class SettingsState {

    UNKNOWN,

    CONFIRMED,

    CONFIRMED_INTERMEDIATE,

    UNAVAILABLE,

    UNAVAILABLE_INTERMEDIATE,
}
