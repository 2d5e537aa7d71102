/*
 * Binds the activity's two required views, its coordinator layout and custom app bar, from the
 * given source onto the target's fields, and clears both fields again on unbind.
 */
package com.eltatra.android.ui.assignment.owner;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.views.RAppBar;

public class InquiryFormActivity$$ViewBinder<T extends InquiryFormActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws instead of returning null when the id is missing, so after bind
    // returns both fields are set.
    target.layout = finder.castView((View) finder.findRequiredView(source, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'");
    target.appBar = finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
  }

  @Override
  public void unbind(T target) {
    // Dropping both references lets the views be released after the target is unbound.
    target.layout = null;
    target.appBar = null;
  }
}
