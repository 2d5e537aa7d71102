/*
 * Binds the views of a MeetAndGreetActivity layout to that activity's fields through ButterKnife,
 * and clears them again. bind looks up each required view by id in the given source, casts it to
 * the field's type where the field is narrower than View, and assigns it. unbind sets the same
 * thirteen fields back to null, so the two methods must list the same fields as the activity's
 * @Bind declarations.
 */
package com.eltatra.android.ui.meetgreet;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class MeetAndGreetActivity$$ViewBinder<T extends com.eltatra.android.ui.meetgreet.MeetAndGreetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup is followed at once by its assignment, so
    // a lookup and its assignment must stay together.
    View view;
    // findRequiredView fails instead of returning null when the id is absent. The quoted field
    // name goes into that failure's message. The same id is passed again to castView so a type
    // mismatch names the same view.
    view = finder.findRequiredView(source, 2131363597, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131363597, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.date_icon, "field 'dateIcon'");
    target.dateIcon = finder.castView(view, R.id.date_icon, "field 'dateIcon'");
    view = finder.findRequiredView(source, R.id.date_edit_text, "field 'dateText'");
    target.dateText = finder.castView(view, R.id.date_edit_text, "field 'dateText'");
    view = finder.findRequiredView(source, R.id.date_validation, "field 'dateValidation'");
    // The validation views are declared as plain View, so the found view is assigned without
    // castView.
    target.dateValidation = view;
    view = finder.findRequiredView(source, R.id.time_icon, "field 'timeIcon'");
    target.timeIcon = finder.castView(view, R.id.time_icon, "field 'timeIcon'");
    view = finder.findRequiredView(source, R.id.time_spinner, "field 'timeSpinner'");
    target.timeSpinner = finder.castView(view, R.id.time_spinner, "field 'timeSpinner'");
    view = finder.findRequiredView(source, R.id.time_validation, "field 'timeValidation'");
    target.timeValidation = view;
    view = finder.findRequiredView(source, 2131362668, "field 'locationIcon'");
    target.locationIcon = finder.castView(view, 2131362668, "field 'locationIcon'");
    view = finder.findRequiredView(source, R.id.autocomplete, "field 'autoCompleteTextView'");
    target.autoCompleteTextView = finder.castView(view, R.id.autocomplete, "field 'autoCompleteTextView'");
    view = finder.findRequiredView(source, R.id.clear_text, "field 'locationClear'");
    target.locationClear = view;
    view = finder.findRequiredView(source, R.id.location_image, "field 'location'");
    target.location = finder.castView(view, R.id.location_image, "field 'location'");
    view = finder.findRequiredView(source, R.id.location_holder, "field 'locationHolder'");
    target.locationHolder = finder.castView(view, R.id.location_holder, "field 'locationHolder'");
    view = finder.findRequiredView(source, R.id.location_validation, "field 'locationValidation'");
    target.locationValidation = view;
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so the activity keeps no view references after
    // unbinding. A field added to bind but not here would keep its reference.
    target.toolbar = null;
    target.dateIcon = null;
    target.dateText = null;
    target.dateValidation = null;
    target.timeIcon = null;
    target.timeSpinner = null;
    target.timeValidation = null;
    target.locationIcon = null;
    target.autoCompleteTextView = null;
    target.locationClear = null;
    target.location = null;
    target.locationHolder = null;
    target.locationValidation = null;
  }
}
