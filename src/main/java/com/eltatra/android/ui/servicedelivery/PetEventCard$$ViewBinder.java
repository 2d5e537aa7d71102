/*
 * Connects the two view fields of a PetEventCard to the views in its inflated layout, and clears
 * them again on unbind.
 */
package com.eltatra.android.ui.servicedelivery;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.profile.builders.views.ProfilePetView;

public class PetEventCard$$ViewBinder<T extends PetEventCard> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pet_info, "field 'petInfo'");
    target.petInfo = (ProfilePetView) finder.castView(view, R.id.pet_info, "field 'petInfo'");
    view = finder.findRequiredView(source, R.id.event_rows, "field 'eventArea'");
    target.eventArea = (ViewGroup) finder.castView(view, R.id.event_rows, "field 'eventArea'");
  }

  @Override
  public void unbind(T target) {
    target.petInfo = null;
    target.eventArea = null;
  }
}
