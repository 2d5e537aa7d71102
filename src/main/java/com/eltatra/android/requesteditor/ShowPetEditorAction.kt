/*
 * Bundles the pets, all pets, service, booking add-ons and the add-on, pet-creation and owner-mode
 * flags as one PetEditorAction.
 */
package com.eltatra.android.requesteditor

import com.eltatra.api.models.BookingAddOn
import com.eltatra.api.models.Pet
import com.eltatra.api.models.Service

class ShowPetEditorAction(
    val showPetAddOnViews: Boolean,
    val pets: List<Pet>?,
    val allPets: List<Pet>?,
    val canCreateNewPets: Boolean,
    val service: Service,
    val inOwnerMode: Boolean,
    val bookingAddOns: List<BookingAddOn>?) : PetEditorAction()
