/*
 * Connects PromoActivity's view fields to views in the source by id. bind looks up each required
 * view and casts it where the field type is narrower than View, and unbind sets the same five
 * fields back to null.
 */
package com.eltatra.android.ui.payments;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class PromoActivity$$ViewBinder<T extends PromoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted text names the field in the error raised when the id is not found in the source.
    target.promoEntryView = finder.castView(finder.findRequiredView(source, R.id.promo_entry_view, "field 'promoEntryView'"), R.id.promo_entry_view, "field 'promoEntryView'");
    target.root = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.list, "field 'recyclerView'"), R.id.list, "field 'recyclerView'");
    target.appliedCard = finder.findRequiredView(source, R.id.applied_card, "field 'appliedCard'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views after unbinding.
    target.promoEntryView = null;
    target.root = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.appliedCard = null;
  }
}
