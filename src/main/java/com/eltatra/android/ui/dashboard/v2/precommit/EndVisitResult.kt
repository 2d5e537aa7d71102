/*
 * Result of the check run before ending a visit: Continue or AddPhoto.
 */
package com.eltatra.android.ui.dashboard.v2.precommit

sealed class EndVisitResult {
    object Continue: EndVisitResult()
    object AddPhoto: EndVisitResult()
}
