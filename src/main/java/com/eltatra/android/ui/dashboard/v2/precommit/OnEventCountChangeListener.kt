/*
 * Callback that receives the new count whenever one pet's count for an event type changes.
 */
package com.eltatra.android.ui.dashboard.v2.precommit

import com.eltatra.api.models.Pet
import com.eltatra.api.models.servicedelivery.VisitEvent

interface OnEventCountChangeListener {
    fun onEventCountChange(type: VisitEvent.Type, pet: Pet, newCount: Int)
}
