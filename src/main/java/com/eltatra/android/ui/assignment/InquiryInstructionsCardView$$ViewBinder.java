/*
 * Binds the seven views of the inquiry instructions card into its fields, and clears them in
 * unbind. Each lookup uses findRequiredView, so the layout inflated into the card must contain
 * every one of these ids, or binding fails with the quoted field description. The text views are
 * cast to their declared TextView type. petBehaviorArea and additionalNotesArea are plain Views
 * assigned without a cast; they are the containers that setInquiry hides when their text is empty.
 * unbind sets all seven fields back to null.
 */
package com.eltatra.android.ui.assignment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class InquiryInstructionsCardView$$ViewBinder<T extends InquiryInstructionsCardView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_access_text, "field 'homeAccessText'");
    target.homeAccessText = finder.castView(view, R.id.home_access_text, "field 'homeAccessText'");
    view = finder.findRequiredView(source, R.id.home_access_info, "field 'homeAccessInfo'");
    target.homeAccessInfo = finder.castView(view, R.id.home_access_info, "field 'homeAccessInfo'");
    view = finder.findRequiredView(source, R.id.pet_location_text, "field 'petLocationText'");
    target.petLocationText = finder.castView(view, R.id.pet_location_text, "field 'petLocationText'");
    view = finder.findRequiredView(source, R.id.pet_behavior_area, "field 'petBehaviorArea'");
    target.petBehaviorArea = view;
    view = finder.findRequiredView(source, R.id.pet_behavior_text, "field 'petBehaviorText'");
    target.petBehaviorText = finder.castView(view, R.id.pet_behavior_text, "field 'petBehaviorText'");
    view = finder.findRequiredView(source, R.id.additional_notes_area, "field 'additionalNotesArea'");
    target.additionalNotesArea = view;
    view = finder.findRequiredView(source, R.id.additional_notes_text, "field 'additionalNotesText'");
    target.additionalNotesText = finder.castView(view, R.id.additional_notes_text, "field 'additionalNotesText'");
  }

  @Override
  public void unbind(T target) {
    target.homeAccessText = null;
    target.homeAccessInfo = null;
    target.petLocationText = null;
    target.petBehaviorArea = null;
    target.petBehaviorText = null;
    target.additionalNotesArea = null;
    target.additionalNotesText = null;
  }
}
