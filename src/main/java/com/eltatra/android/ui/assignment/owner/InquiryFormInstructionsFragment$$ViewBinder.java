/*
 * Connects the instructions fragment's annotated fields to views in its inflated layout, and later
 * clears them. bind first lets the base binder fill the inherited fields, then looks up each view
 * by resource id and casts it to the field's declared type. unbind runs the same steps in reverse.
 * The fragment calls ButterKnife.bind from onCreateView, so these fields can only be used after
 * that call.
 */
package com.eltatra.android.ui.assignment.owner;

import android.view.View;

import butterknife.ButterKnife;

public class InquiryFormInstructionsFragment$$ViewBinder<T extends com.eltatra.android.ui.assignment.owner.InquiryFormInstructionsFragment> extends com.eltatra.android.ui.assignment.owner.InquiryFormBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields declared on the parent fragment are set before this
    // class's own fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the id is not in the view, so
    // every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, com.eltatra.android.R.id.scrolling_content, "field 'scrollView'");
    target.scrollView = finder.castView(view, com.eltatra.android.R.id.scrolling_content, "field 'scrollView'");
    view = finder.findRequiredView(source, com.eltatra.android.R.id.next, "field 'next'");
    target.next = finder.castView(view, com.eltatra.android.R.id.next, "field 'next'");
    view = finder.findRequiredView(source, com.eltatra.android.R.id.access_to_home_input, "field 'accessToHomeText'");
    target.accessToHomeText = finder.castView(view, com.eltatra.android.R.id.access_to_home_input, "field 'accessToHomeText'");
    view = finder.findRequiredView(source, com.eltatra.android.R.id.home_access_extra, "field 'homeAccessExtra'");
    target.homeAccessExtra = finder.castView(view, com.eltatra.android.R.id.home_access_extra, "field 'homeAccessExtra'");
    view = finder.findRequiredView(source, com.eltatra.android.R.id.access_to_home_validation, "field 'accessToHomeValidation'");
    // The two validation markers are plain View fields, so they need no cast.
    target.accessToHomeValidation = view;
    view = finder.findRequiredView(source, com.eltatra.android.R.id.pet_location_input, "field 'petLocationText'");
    target.petLocationText = finder.castView(view, com.eltatra.android.R.id.pet_location_input, "field 'petLocationText'");
    view = finder.findRequiredView(source, com.eltatra.android.R.id.pet_location_validation, "field 'petLocationValidation'");
    target.petLocationValidation = view;
    view = finder.findRequiredView(source, com.eltatra.android.R.id.pet_behavior_input, "field 'petBehaviorText'");
    target.petBehaviorText = finder.castView(view, com.eltatra.android.R.id.pet_behavior_input, "field 'petBehaviorText'");
    view = finder.findRequiredView(source, com.eltatra.android.R.id.additional_notes_input, "field 'additionalNotesText'");
    target.additionalNotesText = finder.castView(view, com.eltatra.android.R.id.additional_notes_input, "field 'additionalNotesText'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the references after the view is torn down keeps the fragment from holding on to
    // the old view hierarchy.
    target.scrollView = null;
    target.next = null;
    target.accessToHomeText = null;
    target.homeAccessExtra = null;
    target.accessToHomeValidation = null;
    target.petLocationText = null;
    target.petLocationValidation = null;
    target.petBehaviorText = null;
    target.additionalNotesText = null;
  }
}
