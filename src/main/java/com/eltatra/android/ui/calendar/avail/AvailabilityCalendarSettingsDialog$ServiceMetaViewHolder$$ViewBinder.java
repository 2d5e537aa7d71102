/*
 * ButterKnife binder for one row of the settings list. bind() finds the service name label, the
 * away switch, the form container and the days spinner inside the row view and casts each to its
 * field type. unbind() clears all four.
 */
package com.eltatra.android.ui.calendar.avail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.forms.widgets.MultiListSpinner;

public class AvailabilityCalendarSettingsDialog$ServiceMetaViewHolder$$ViewBinder<T extends AvailabilityCalendarSettingsDialog.ServiceMetaViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.serviceTypeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_name, "field 'serviceTypeName'"), R.id.service_name, "field 'serviceTypeName'");
    target.serviceSwitch = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.service_switch, "field 'serviceSwitch'"), R.id.service_switch, "field 'serviceSwitch'");
    target.formFields = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.form_fields, "field 'formFields'"), R.id.form_fields, "field 'formFields'");
    // The cast is to the raw MultiListSpinner type; the holder declares the field with a Field
    // type argument, which this cast cannot check.
    target.daysSpinner = (MultiListSpinner) finder.castView((View) finder.findRequiredView(source, R.id.days_spinner, "field 'daysSpinner'"), R.id.days_spinner, "field 'daysSpinner'");
  }

  /**
   * Clearing the references lets the row's views be garbage-collected once the holder is released.
   */
  @Override public void unbind(T target) {
    target.serviceTypeName = null;
    target.serviceSwitch = null;
    target.formFields = null;
    target.daysSpinner = null;
  }
}
