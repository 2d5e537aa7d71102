/*
 * Categories an SDVError can carry, with UNKNOWN for any unclassified case.
 */
package com.eltatra.android.ui.dashboard.v2

enum class SDVErrorType {
    DUPLICATE_SDV,
    MISSING_WALK,
    UNKNOWN,
    TRY_START_VISIT
}
