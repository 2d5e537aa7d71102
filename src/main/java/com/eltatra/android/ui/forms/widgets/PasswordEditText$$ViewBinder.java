/*
 * Binds the optional show-password checkbox of a PasswordEditText by id, and clears that field
 * again on unbind.
 */
package com.eltatra.android.ui.forms.widgets;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class PasswordEditText$$ViewBinder<T extends com.eltatra.android.ui.forms.widgets.PasswordEditText> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView gives null when the layout has no checkbox id, and PasswordEditText then
    // keeps its text masked.
    view = finder.findOptionalView(source, R.id.checkbox, null);
    target.showPassword = finder.castView(view, R.id.checkbox, "field 'showPassword'");
  }

  @Override
  public void unbind(T target) {
    target.showPassword = null;
  }
}
