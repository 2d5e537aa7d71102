/*
 * Copies each view reference the pet editor activity needs out of an inflated layout into the
 * activity's fields, looking each one up by resource id. `bind` fills all the fields from
 * `source`, and `unbind` sets the same fields back to null. `bind` has to run before the activity
 * reads any of these fields. After `unbind`, any listener that still uses one of them will find
 * null. The activity's fields have package access, because this binder assigns them directly.
 */
package com.eltatra.android.ui.pet.editor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltatra.android.R;
import com.eltatra.android.ui.forms.widgets.ListSpinner;

/**
 * The type parameter accepts `PetEditorActivity` or a subclass, so one binder serves both. Every
 * field it assigns must stay non-private.
 */
public class PetEditorActivity$$ViewBinder<T extends PetEditorActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * `source` is the root view passed to `ButterKnife.bind(this, root)` in `createRootView`.
   * Lookups run top to bottom, and the first missing view stops the binding, so any field after it
   * stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails on any missing id, naming the quoted field in its message.
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.action_bar, "field 'toolbar'"), R.id.action_bar, "field 'toolbar'");
    // `castView` converts the found view to the field's declared type and reports a mismatch with
    // the same id and field description as the lookup.
    target.petImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.pet_image, "field 'petImage'"), R.id.pet_image, "field 'petImage'");
    target.imageLayout = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.image_layout, "field 'imageLayout'"), R.id.image_layout, "field 'imageLayout'");
    target.uploadButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.upload_button, "field 'uploadButton'"), R.id.upload_button, "field 'uploadButton'");
    target.petNameLayout = (TextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.pet_name_input_layout, "field 'petNameLayout'"), R.id.pet_name_input_layout, "field 'petNameLayout'");
    target.petName = (TextInputEditText) finder.castView((View) finder.findRequiredView(source, R.id.pet_name_input, "field 'petName'"), R.id.pet_name_input, "field 'petName'");
    target.petYearsLayout = (TextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.pet_years_input_layout, "field 'petYearsLayout'"), R.id.pet_years_input_layout, "field 'petYearsLayout'");
    target.petAgeYears = (TextInputEditText) finder.castView((View) finder.findRequiredView(source, R.id.pet_years_input, "field 'petAgeYears'"), R.id.pet_years_input, "field 'petAgeYears'");
    target.petMonthsLayout = (TextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.pet_months_input_layout, "field 'petMonthsLayout'"), R.id.pet_months_input_layout, "field 'petMonthsLayout'");
    target.petAgeMonths = (TextInputEditText) finder.castView((View) finder.findRequiredView(source, R.id.pet_months_input, "field 'petAgeMonths'"), R.id.pet_months_input, "field 'petAgeMonths'");
    target.petWeightLayout = (TextInputLayout) finder.castView((View) finder.findRequiredView(source, R.id.pet_weight_input_layout, "field 'petWeightLayout'"), R.id.pet_weight_input_layout, "field 'petWeightLayout'");
    target.petWeight = (TextInputEditText) finder.castView((View) finder.findRequiredView(source, R.id.pet_weight_input, "field 'petWeight'"), R.id.pet_weight_input, "field 'petWeight'");
    // The field is declared `ListSpinner<Gender>`, but generics are erased, so this cast checks
    // only `ListSpinner` and not the element type.
    target.petSex = (ListSpinner) finder.castView((View) finder.findRequiredView(source, R.id.pet_gender_selector, "field 'petSex'"), R.id.pet_gender_selector, "field 'petSex'");
    // `breedRequiredText` is a plain `View`, so the result of `findRequiredView` is assigned
    // without a `castView` step.
    target.breedRequiredText = (View) finder.findRequiredView(source, R.id.breed_required_text, "field 'breedRequiredText'");
    // The activity makes this container visible only after the breed list for the current pet type
    // has loaded.
    target.breedsLayout = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.breeds_layout, "field 'breedsLayout'"), R.id.breeds_layout, "field 'breedsLayout'");
    target.breedsInput = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.breeds_input, "field 'breedsInput'"), R.id.breeds_input, "field 'breedsInput'");
    target.petDescription = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.pet_description_input, "field 'petDescription'"), R.id.pet_description_input, "field 'petDescription'");
    target.petCareInstructions = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.pet_care_instructions_input, "field 'petCareInstructions'"), R.id.pet_care_instructions_input, "field 'petCareInstructions'");
    target.petVetInfo = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.pet_vet_info_input, "field 'petVetInfo'"), R.id.pet_vet_info_input, "field 'petVetInfo'");
    // This and the next five spinners all receive the same unspecified/yes/no option array in the
    // activity's `setupDetailCardViews`.
    target.petMicrochip = (ListSpinner) finder.castView((View) finder.findRequiredView(source, R.id.pet_microchip_selector, "field 'petMicrochip'"), R.id.pet_microchip_selector, "field 'petMicrochip'");
    target.petSpayedNeutered = (ListSpinner) finder.castView((View) finder.findRequiredView(source, R.id.pet_spay_neuter_selector, "field 'petSpayedNeutered'"), R.id.pet_spay_neuter_selector, "field 'petSpayedNeutered'");
    target.playsChildren = (ListSpinner) finder.castView((View) finder.findRequiredView(source, R.id.plays_children_selector, "field 'playsChildren'"), R.id.plays_children_selector, "field 'playsChildren'");
    target.playsDogs = (ListSpinner) finder.castView((View) finder.findRequiredView(source, R.id.plays_dogs_selector, "field 'playsDogs'"), R.id.plays_dogs_selector, "field 'playsDogs'");
    target.playsCats = (ListSpinner) finder.castView((View) finder.findRequiredView(source, R.id.plays_cats_selector, "field 'playsCats'"), R.id.plays_cats_selector, "field 'playsCats'");
    target.houseTrained = (ListSpinner) finder.castView((View) finder.findRequiredView(source, R.id.house_trained_selector, "field 'houseTrained'"), R.id.house_trained_selector, "field 'houseTrained'");
  }

  /**
   * Nulls exactly the 25 fields that `bind` assigns. A field added to `bind` must also be cleared
   * here, or the activity keeps a reference to that view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.petImage = null;
    target.imageLayout = null;
    target.uploadButton = null;
    target.petNameLayout = null;
    target.petName = null;
    target.petYearsLayout = null;
    target.petAgeYears = null;
    target.petMonthsLayout = null;
    target.petAgeMonths = null;
    target.petWeightLayout = null;
    target.petWeight = null;
    target.petSex = null;
    target.breedRequiredText = null;
    target.breedsLayout = null;
    target.breedsInput = null;
    target.petDescription = null;
    target.petCareInstructions = null;
    target.petVetInfo = null;
    target.petMicrochip = null;
    target.petSpayedNeutered = null;
    target.playsChildren = null;
    target.playsDogs = null;
    target.playsCats = null;
    target.houseTrained = null;
  }
}
