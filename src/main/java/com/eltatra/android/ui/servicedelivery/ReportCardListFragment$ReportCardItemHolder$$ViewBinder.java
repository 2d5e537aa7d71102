/*
 * Fills a report card row holder's six views from its inflated row layout and clears them again on
 * unbind. Unlike the fragment binder, it has no base binder to call first.
 */
package com.eltatra.android.ui.servicedelivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;

/**
 * Every row view is bound as required, so a row layout missing any of these ids fails when its
 * holder is created.
 */
public class ReportCardListFragment$ReportCardItemHolder$$ViewBinder<T extends ReportCardListFragment.ReportCardItemHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The description passed with each lookup names the target field, so a failure says which
     * field's view was absent or of the wrong type.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.icon, "field 'iconView'");
        target.iconView = finder.castView(view, R.id.icon, "field 'iconView'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.when, "field 'when'");
        target.when = finder.castView(view, R.id.when, "field 'when'");
        view = finder.findRequiredView(source, R.id.distance_count, "field 'distance'");
        target.distance = finder.castView(view, R.id.distance_count, "field 'distance'");
        view = finder.findRequiredView(source, R.id.event_count, "field 'events'");
        target.events = finder.castView(view, R.id.event_count, "field 'events'");
        view = finder.findRequiredView(source, R.id.photo_count, "field 'photos'");
        target.photos = finder.castView(view, R.id.photo_count, "field 'photos'");
    }

    /**
     * Unbind only drops the six references; the click listener and tag that the holder put on its
     * item view are left in place.
     */
    @Override public void unbind(T target) {
        target.iconView = null;
        target.title = null;
        target.when = null;
        target.distance = null;
        target.events = null;
        target.photos = null;
    }
}
