/*
 * Extends the base binding for RecurringAddOnView. After the base fields are set, it also fills
 * RecurringAddOnView's own addOnRate field, which hides the base field, from the same addon_rate
 * view, and it clears that field on unbind.
 */
package com.eltatra.android.ui.stay.edit.addOns;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.ui.forms.widgets.ListSpinner;

public class RecurringAddOnView$$ViewBinder<T extends RecurringAddOnView> extends AddOnView$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, com.eltatra.android.R.id.addon_rate, "field 'addOnRate'");
    target.addOnRate = (ListSpinner) finder.castView(view, com.eltatra.android.R.id.addon_rate, "field 'addOnRate'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.addOnRate = null;
  }
}
