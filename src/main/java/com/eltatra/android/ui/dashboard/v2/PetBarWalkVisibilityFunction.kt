package com.eltatra.android.ui.dashboard.v2

internal class PetBarWalkVisibilityFunction(private val fragment: ActiveVisitFragment) : (Boolean) -> Unit {

    /**
     * Passes the walking flag straight to the fragment's new-walk visibility.
     */
    override fun invoke(isWalking: Boolean) {
        fragment.setNewWalkVisibility(isWalking)
    }
}
