/*
 * Wires WalkMapView's fields to views in its inflated layout by id. It hooks the attribution
 * view's click to showMapInfo and loads the loading color resource. The unbind step clears the
 * view fields but leaves the color value in place.
 */
package com.eltatra.android.ui.maps;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eltatra.android.R;

// Generated code from Butter Knife. Do not modify!
public class WalkMapView$$ViewBinder<T extends WalkMapView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when the id is absent from the source layout, so every bound
   * view must exist.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_image, "field 'mapImage'");
    target.mapImage = finder.castView(view, R.id.map_image, "field 'mapImage'");
    view = finder.findRequiredView(source, R.id.map_generating, "field 'generating'");
    target.generating = view;
    view = finder.findRequiredView(source, R.id.map_failed, "field 'failed'");
    target.failed = view;
    view = finder.findRequiredView(source, R.id.map_loading, "field 'loading'");
    target.loading = view;
    view = finder.findRequiredView(source, R.id.map_attribution, "field 'mapAttribution' and method 'showMapInfo'");
    target.mapAttribution = finder.castView(view, R.id.map_attribution, "field 'mapAttribution'");
    // The debouncing listener drops rapid repeat taps, so one burst of clicks opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showMapInfo();
      }
    });
    target.loadingColor = finder.getContext(source).getResources().getColor(R.color.separator_primary);
  }

  /**
   * Clears view references so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.mapImage = null;
    target.generating = null;
    target.failed = null;
    target.loading = null;
    target.mapAttribution = null;
  }
}
