package com.eltatra.android.ui.dashboard.v2

/**
 * Enum for all the screens in SDV
 */
enum class SDVScreen {
    DASHBOARD,
    ACTIVE,
    PRE_COMMIT,
    NOTE,
}
