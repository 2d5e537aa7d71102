package com.eltatra.android.ui.pet.editor;

/**
 * Allows us to update PetBreedSelectorDialog whenever the user clicks a checkbox.
 */
public interface OnCheckboxItemClickListener {
  /**
   * Called after a breed's checkbox changes, once its selected flag and the adapter's selected
   * list are updated.
   */
  void onCheckboxItemClicked(BreedModel breed);
}
