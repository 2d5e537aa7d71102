/*
 * Copies the toolbar and container views from the dialog's layout into the target's fields on
 * bind, and clears both on unbind. findRequiredView makes bind fail if either id is missing from
 * the layout.
 */
package com.eltatra.android.ui.stay;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

// Generated code from Butter Knife. Do not modify!
public class StayDetailsDialog$$ViewBinder<T extends com.eltatra.android.ui.stay.StayDetailsDialog> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.container = finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.container = null;
  }
}
