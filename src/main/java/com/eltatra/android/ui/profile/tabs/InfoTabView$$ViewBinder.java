/*
 * Binds the tab's content container on an InfoTabView by looking up a required view in the source
 * and casting it to ViewGroup, then clears that field on unbind.
 */
package com.eltatra.android.ui.profile.tabs;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public class InfoTabView$$ViewBinder<T extends InfoTabView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails if the view is missing, and castView fails if it is not a ViewGroup;
    // the quoted field name is used in those error messages.
    target.container = (ViewGroup) finder.castView((View) finder.findRequiredView(source, 2131362185, "field 'container'"), 2131362185, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field drops the view reference once the target no longer needs it.
    target.container = null;
  }
}
