/*
 * Fills the walks editor's fields by resource id after the base binder runs: scroll container, pet
 * selector and its validation message, save button, the two text fields and the walk length card.
 * Unbind nulls those seven fields after the base unbinds, so the fragment keeps no view references
 * once its view is gone.
 */
package com.eltatra.android.ui.assignment.owner;

import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.forms.widgets.PetsSelectorView;

public class InquiryFormEditWalks$$ViewBinder<T extends com.eltatra.android.ui.assignment.owner.InquiryFormEditWalks> extends com.eltatra.android.ui.assignment.owner.InquiryFormBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout. castView casts to the declared field type; the two fields typed as plain View skip
    // the cast.
    view = (View) finder.findRequiredView(source, 2131363264, "field 'scroll'");
    target.scroll = (NestedScrollView) finder.castView(view, 2131363264, "field 'scroll'");
    view = (View) finder.findRequiredView(source, R.id.pet_selector_view, "field 'petsSelectorView'");
    target.petsSelectorView = (PetsSelectorView) finder.castView(view, R.id.pet_selector_view, "field 'petsSelectorView'");
    view = (View) finder.findRequiredView(source, R.id.pet_validation, "field 'petSelectionValidation'");
    target.petSelectionValidation = view;
    view = (View) finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = view;
    view = (View) finder.findRequiredView(source, R.id.edit_pet_behavior, "field 'editPetBehavior'");
    target.editPetBehavior = (EditText) finder.castView(view, R.id.edit_pet_behavior, "field 'editPetBehavior'");
    view = (View) finder.findRequiredView(source, R.id.edit_additional_notes, "field 'editAdditionalNotes'");
    target.editAdditionalNotes = (EditText) finder.castView(view, R.id.edit_additional_notes, "field 'editAdditionalNotes'");
    view = (View) finder.findRequiredView(source, R.id.walk_length_card, "field 'walkLengthCard'");
    target.walkLengthCard = (CardView) finder.castView(view, R.id.walk_length_card, "field 'walkLengthCard'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.scroll = null;
    target.petsSelectorView = null;
    target.petSelectionValidation = null;
    target.btnSave = null;
    target.editPetBehavior = null;
    target.editAdditionalNotes = null;
    target.walkLengthCard = null;
  }
}
