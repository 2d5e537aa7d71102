/*
 * Binds NavigationDivider's labelTextView to the nav_row_label view found in the given source, and
 * sets it back to null on unbind.
 */
package com.eltatra.android.ui.nav;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;

// CHECKSTYLE OFF
public class NavigationDivider$$ViewBinder<T extends NavigationDivider> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with a message naming the field when nav_row_label is absent, so the
    // divider layout must contain that id.
    target.labelTextView = finder.castView((View) finder.findRequiredView(source, R.id.nav_row_label, "field 'labelTextView'"), R.id.nav_row_label, "field 'labelTextView'");
  }

  @Override public void unbind(T target) {
    target.labelTextView = null;
  }
}
// CHECKSTYLE ON
