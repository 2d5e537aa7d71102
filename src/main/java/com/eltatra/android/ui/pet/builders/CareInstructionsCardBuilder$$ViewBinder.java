/*
 * Connects and disconnects the care instructions card's two text views: bind finds each view by id
 * inside the given source and casts it into the target's field, and unbind sets both fields back
 * to null.
 */
package com.eltatra.android.ui.pet.builders;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class CareInstructionsCardBuilder$$ViewBinder<T extends CareInstructionsCardBuilder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the given field description when the id is absent, so the
    // inflated layout must contain both ids.
    target.care_instructions = finder.castView(finder.findRequiredView(source, R.id.care_instructions, "field 'care_instructions'"), R.id.care_instructions, "field 'care_instructions'");
    target.vet_info = finder.castView(finder.findRequiredView(source, R.id.vet_info_text, "field 'vet_info'"), R.id.vet_info_text, "field 'vet_info'");
  }

  @Override public void unbind(T target) {
    target.care_instructions = null;
    target.vet_info = null;
  }
}
