/*
 * Wires the four row views from the row's inflated children into its package-private fields, and
 * clears them again on unbind.
 */
package com.eltatra.android.ui.nav;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class NavigationRowBase$$ViewBinder<T extends NavigationRowBase> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent, so every
    // layout used with this row needs all four ids.
    view = finder.findRequiredView(source, R.id.icon_font, "field 'iconTextView'");
    target.iconTextView = finder.castView(view, R.id.icon_font, "field 'iconTextView'");
    view = finder.findRequiredView(source, R.id.icon_image, "field 'iconImageView'");
    target.iconImageView = finder.castView(view, R.id.icon_image, "field 'iconImageView'");
    view = finder.findRequiredView(source, R.id.nav_label, "field 'labelTextView'");
    target.labelTextView = finder.castView(view, R.id.nav_label, "field 'labelTextView'");
    view = finder.findRequiredView(source, R.id.nav_bubble, "field 'bubbleTextView'");
    target.bubbleTextView = finder.castView(view, R.id.nav_bubble, "field 'bubbleTextView'");
  }

  @Override public void unbind(T target) {
    // Unbinding drops the view references, so the row keeps none of them afterwards.
    target.iconTextView = null;
    target.iconImageView = null;
    target.labelTextView = null;
    target.bubbleTextView = null;
  }
}
