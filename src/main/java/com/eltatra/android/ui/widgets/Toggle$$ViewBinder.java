/*
 * Looks up the two required button views in the given source and casts them into a Toggle's
 * leftButton and rightButton fields, then clears both fields again on unbind.
 */
package com.eltatra.android.ui.widgets;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.eltatra.android.R;

// Generated code from Butter Knife. Do not modify!
public class Toggle$$ViewBinder<T extends Toggle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source.
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
  }

  @Override public void unbind(T target) {
    target.leftButton = null;
    target.rightButton = null;
  }
}
