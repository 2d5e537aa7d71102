/*
 * A no-op function object that takes no arguments and does nothing when invoked.
 */
package com.eltatra.android.ui.dashboard.v2

internal object ActiveVisitEmptyLambda : () -> Unit {
    override fun invoke() {
    }

}
