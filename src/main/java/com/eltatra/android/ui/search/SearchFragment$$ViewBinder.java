/*
 * Binds the search fragment's view fields by id in the inflated layout and clears them again on
 * unbind. The flipper, map view and parameter summary are looked up as required views, while the
 * list and the retry view are optional, so a layout without them still binds.
 */
package com.eltatra.android.ui.search;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed by a cast to the field's type, with the field name passed along so
   * that a failed lookup or cast can name the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_results_flipper, "field 'flipper'");
    target.flipper = finder.castView(view, R.id.map_results_flipper, "field 'flipper'");
    view = finder.findRequiredView(source, R.id.search_map_view, "field 'searchMapView'");
    target.searchMapView = finder.castView(view, R.id.search_map_view, "field 'searchMapView'");
    view = finder.findRequiredView(source, R.id.parameter_summary_view, "field 'parameterSummaryView'");
    target.parameterSummaryView = finder.castView(view, R.id.parameter_summary_view, "field 'parameterSummaryView'");
    // For optional views Butter Knife yields null when the id is absent, and the fragment
    // null-checks these two fields before using them.
    view = finder.findOptionalView(source, R.id.results_recycler_view, null);
    target.recyclerView = finder.castView(view, R.id.results_recycler_view, "field 'recyclerView'");
    view = finder.findOptionalView(source, R.id.empty_retry_view, null);
    target.emptyRetryView = finder.castView(view, R.id.empty_retry_view, "field 'emptyRetryView'");
  }

  /**
   * Nulls every bound field so that the fragment holds no views once its view is gone.
   */
  @Override public void unbind(T target) {
    target.flipper = null;
    target.searchMapView = null;
    target.parameterSummaryView = null;
    target.recyclerView = null;
    target.emptyRetryView = null;
  }
}
