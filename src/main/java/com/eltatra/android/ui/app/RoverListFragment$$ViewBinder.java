/*
 * Binds the fragment's toolbar field to the view with the action-bar id, using an optional lookup,
 * and clears that field on unbind so the fragment no longer holds the view.
 */
package com.eltatra.android.ui.app;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class RoverListFragment$$ViewBinder<T extends RoverListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.action_bar, null);
    target.toolbar = (Toolbar) finder.castView(view, R.id.action_bar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
  }
}
