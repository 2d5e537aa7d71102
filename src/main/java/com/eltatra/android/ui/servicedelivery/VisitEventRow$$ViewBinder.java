/*
 * Attaches VisitEventRow's icon and text views by id, casting each to its field type, and clears
 * both fields on unbind; a missing id makes findRequiredView throw.
 */
package com.eltatra.android.ui.servicedelivery;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class VisitEventRow$$ViewBinder<T extends VisitEventRow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.event_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.event_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.event_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.event_text, "field 'textView'");
  }

  @Override
  public void unbind(T target) {
    target.icon = null;
    target.textView = null;
  }
}
