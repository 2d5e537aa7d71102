/*
 * Connects PetEventEditCard's petInfo and eventArea fields to the views with ids pet_info and
 * event_rows under the given source, and clears both fields again in unbind.
 */
package com.eltatra.android.ui.dashboard;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.profile.builders.views.ProfilePetView;

public class PetEventEditCard$$ViewBinder<T extends PetEventEditCard> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field description when the id is absent, so both views
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.pet_info, "field 'petInfo'");
    target.petInfo = finder.castView(view, R.id.pet_info, "field 'petInfo'");
    view = finder.findRequiredView(source, R.id.event_rows, "field 'eventArea'");
    target.eventArea = finder.castView(view, R.id.event_rows, "field 'eventArea'");
  }

  @Override public void unbind(T target) {
    target.petInfo = null;
    target.eventArea = null;
  }
}
