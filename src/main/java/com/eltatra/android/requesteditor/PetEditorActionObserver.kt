/*
 * Initialises the pet editor section when the view model emits a show action; any other action, or
 * null, is ignored. The section reports the selected pets and the add-on choice together, and both
 * go to the view model.
 */
package com.eltatra.android.requesteditor

import androidx.lifecycle.Observer
import com.eltatra.android.R
import com.eltatra.android.requesteditor.sections.PetEditorSection

class PetEditorActionObserver(val activity: RequestEditorActivity) : Observer<PetEditorAction> {
  override fun onChanged(petEditorAction: PetEditorAction?) {
    if (petEditorAction is ShowPetEditorAction) {
      // The title depends on whether add-on views are shown: manage pets, or else the selector
      // header.
      val editorTitle = if (petEditorAction.showPetAddOnViews) {
        activity.getString(R.string.manage_pets)
      } else {
        activity.getString(R.string.pets_selector_header)
      }

      activity.findViewById<PetEditorSection>(R.id.petEditorSection).init(
          petEditorAction.showPetAddOnViews,
          editorTitle,
          petEditorAction.canCreateNewPets,
          petEditorAction.pets,
          petEditorAction.allPets,
          petEditorAction.service,
          petEditorAction.inOwnerMode,
          petEditorAction.bookingAddOns
      ) {
        pets, bookingAddOn ->
        activity.viewModel.selectedPetsChanged(pets)
        activity.viewModel.bookingAddOnChanged(bookingAddOn)
      }
    }
  }
}
