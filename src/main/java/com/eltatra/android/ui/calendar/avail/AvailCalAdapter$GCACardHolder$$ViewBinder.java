/*
 * Sets the GCA card holder's confirm field from the required view with id confirm on bind, and
 * clears that field again on unbind.
 */
package com.eltatra.android.ui.calendar.avail;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class AvailCalAdapter$GCACardHolder$$ViewBinder<T extends AvailCalAdapter.GCACardHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
    target.confirm = view;
  }

  @Override
  public void unbind(T target) {
    target.confirm = null;
  }
}
