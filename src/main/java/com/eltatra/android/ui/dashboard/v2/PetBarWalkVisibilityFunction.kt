package com.eltatra.android.ui.dashboard.v2

internal class PetBarWalkVisibilityFunction(private val fragment: ActiveVisitFragment) : (Boolean) -> Unit {

    /**
     * Passes the flag straight to the fragment's new-walk visibility.
     */
    override fun invoke(showNewWalk: Boolean) {
        fragment.setNewWalkVisibility(showNewWalk)
    }
}
