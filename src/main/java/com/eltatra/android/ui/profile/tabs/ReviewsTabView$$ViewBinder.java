/*
 * Looks up the required view with id container in the bound source, casts it and stores it in the
 * reviews tab's container field; unbind sets that field back to null.
 */
package com.eltatra.android.ui.profile.tabs;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class ReviewsTabView$$ViewBinder<T extends ReviewsTabView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    target.container = null;
  }
}
