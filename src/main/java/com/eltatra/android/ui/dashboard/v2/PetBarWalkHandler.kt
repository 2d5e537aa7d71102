package com.eltatra.android.ui.dashboard.v2

import io.reactivex.functions.Consumer

/**
 * Result of starting a walk from the pet bar: false when the walk was created, true when the pet
 * selection was cancelled or creating it failed.
 */
internal class PetBarWalkHandler(private val fragment: ActiveVisitFragment) : Consumer<Boolean> {

    override fun accept(showNewWalk: Boolean) {
        // The new-walk bar shows again only when no walk was started.
        fragment.setNewWalkVisibility(showNewWalk)
        fragment.updateWalkLayout()
    }
}
