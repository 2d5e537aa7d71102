/*
 * Pairs a pet with its EventCount tallies.
 */
package com.eltatra.android.ui.dashboard.v2.precommit

import com.eltatra.api.models.Pet

class PetEventCountPresentation(val pet: Pet, val count: EventCount)
