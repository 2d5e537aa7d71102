/*
 * Binds the min label, the max label and the range seek bar of a PriceRangeView from the ids
 * minPrice, maxPrice and price_range. Every lookup is required, so binding fails if any id is
 * missing, and unbind nulls all three fields.
 */
package com.eltatra.android.ui.forms.widgets;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class PriceRangeView$$ViewBinder<T extends com.eltatra.android.ui.forms.widgets.PriceRangeView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.minPrice, "field 'minLabel'");
    target.minLabel = finder.castView(view, R.id.minPrice, "field 'minLabel'");
    view = finder.findRequiredView(source, R.id.maxPrice, "field 'maxLabel'");
    target.maxLabel = finder.castView(view, R.id.maxPrice, "field 'maxLabel'");
    // castView casts to the field's RangeSeekBar type, so the price_range view must be one.
    view = finder.findRequiredView(source, R.id.price_range, "field 'ranger'");
    target.ranger = finder.castView(view, R.id.price_range, "field 'ranger'");
  }

  @Override
  public void unbind(T target) {
    target.minLabel = null;
    target.maxLabel = null;
    target.ranger = null;
  }
}
