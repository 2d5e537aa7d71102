/*
 * Fills a config editor row holder's title, value, toggle, reset and tap-area fields from the
 * row's view by required id lookup, and unbind sets all five back to null. The holder's
 * constructor calls ButterKnife.bind before it attaches its listeners, so these fields are set by
 * the time the listeners are wired.
 */
package com.eltatra.android.ui.settings;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Same pattern for each row. reset and main stay plain Views, so they need no cast.
 */
public class ConfigEditorActivity$ViewHolder$$ViewBinder<T extends com.eltatra.android.ui.settings.ConfigEditorActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the description string names the field in
    // that error.
    view = finder.findRequiredView(source, com.eltatra.android.R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, com.eltatra.android.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.eltatra.android.R.id.value, "field 'value'");
    target.value = (TextView) finder.castView(view, com.eltatra.android.R.id.value, "field 'value'");
    view = finder.findRequiredView(source, com.eltatra.android.R.id.toggle, "field 'toggle'");
    target.toggle = (Switch) finder.castView(view, com.eltatra.android.R.id.toggle, "field 'toggle'");
    view = finder.findRequiredView(source, com.eltatra.android.R.id.reset, "field 'reset'");
    target.reset = view;
    view = finder.findRequiredView(source, com.eltatra.android.R.id.main_tap_area, "field 'main'");
    target.main = view;
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.value = null;
    target.toggle = null;
    target.reset = null;
    target.main = null;
  }
}
