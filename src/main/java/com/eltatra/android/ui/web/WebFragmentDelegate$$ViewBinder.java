/*
 * Binds the web layout's views into a WebFragmentDelegate's fields, following its @Bind
 * annotations, and clears those fields again on unbind.
 */
package com.eltatra.android.ui.web;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class WebFragmentDelegate$$ViewBinder<T extends WebFragmentDelegate> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The toolbar lookup is optional and can leave the field null, which is why the delegate
    // null-checks it; the nav bar, back and forward lookups are required.
    target.toolbar = finder.castView((View) finder.findOptionalView(source, R.id.toolbar, null), R.id.toolbar, "field 'toolbar'");
    target.navBar = finder.castView((View) finder.findRequiredView(source, R.id.nav_bar, "field 'navBar'"), R.id.nav_bar, "field 'navBar'");
    target.back = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.forward = finder.findRequiredView(source, R.id.forward, "field 'forward'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the delegate's references to the views.
    target.toolbar = null;
    target.navBar = null;
    target.back = null;
    target.forward = null;
  }
}
