/*
 * Binds and releases the four view fields of a DateScheduleSelector by resource id: bind looks
 * each view up in the given source and casts it where the field is not a plain View, and unbind
 * sets all four fields back to null.
 */
package com.eltatra.android.ui.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.forms.widgets.DateSelectionSpinner;
import com.eltatra.android.ui.forms.widgets.Stepper;

public class DateScheduleSelector$$ViewBinder<T extends DateScheduleSelector> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one, so a layout that lacks any of these ids makes ButterKnife
   * throw, and the quoted field name appears in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.dateSpinner = (DateSelectionSpinner) finder.castView((View) finder.findRequiredView(source, R.id.date_spinner, "field 'dateSpinner'"), R.id.date_spinner, "field 'dateSpinner'");
    target.dateValidation = (View) finder.findRequiredView(source, R.id.date_validation, "field 'dateValidation'");
    target.stepper = (Stepper) finder.castView((View) finder.findRequiredView(source, R.id.stepper, "field 'stepper'"), R.id.stepper, "field 'stepper'");
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, com.eltatra.android.R.id.title, "field 'title'"), com.eltatra.android.R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.dateSpinner = null;
    target.dateValidation = null;
    target.stepper = null;
    target.title = null;
  }
}
