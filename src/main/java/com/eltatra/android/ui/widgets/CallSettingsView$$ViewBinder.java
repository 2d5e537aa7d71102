/*
 * Connects CallSettingsView's two TextView fields to their child views by resource id when the
 * view is bound, and clears them again when it is unbound.
 */
package com.eltatra.android.ui.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class CallSettingsView$$ViewBinder<T extends com.eltatra.android.ui.widgets.CallSettingsView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id, so a
    // missing view shows up as soon as binding runs.
    view = finder.findRequiredView(source, R.id.rover_number, "field 'roverNumber'");
    target.roverNumber = (TextView) finder.castView(view, R.id.rover_number, "field 'roverNumber'");
    view = finder.findRequiredView(source, R.id.call_setting_text, "field 'callSettingsText'");
    target.callSettingsText = (TextView) finder.castView(view, R.id.call_setting_text, "field 'callSettingsText'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the child views be released once the target is unbound.
    target.roverNumber = null;
    target.callSettingsText = null;
  }
}
