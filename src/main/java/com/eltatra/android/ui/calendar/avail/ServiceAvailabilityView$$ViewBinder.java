/*
 * Binds the name, slots and enabled fields of a ServiceAvailabilityView to views found by id, and
 * clears them on unbind.
 */
package com.eltatra.android.ui.calendar.avail;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class ServiceAvailabilityView$$ViewBinder<T extends ServiceAvailabilityView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails if the id is missing or the view has the wrong type, and the error names
    // the field.
    target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.slots = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.slots, "field 'slots'"), R.id.slots, "field 'slots'");
    target.enabled = (CompoundButton) finder.castView((View) finder.findRequiredView(source, R.id.enabled, "field 'enabled'"), R.id.enabled, "field 'enabled'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields are null, so any code that reads them would throw.
    target.name = null;
    target.slots = null;
    target.enabled = null;
  }
}
