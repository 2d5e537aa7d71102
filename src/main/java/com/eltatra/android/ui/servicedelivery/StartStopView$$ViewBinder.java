/*
 * Attaches StartStopView's child views and spacing values. bind looks up nine views by id in the
 * source and casts each to its field's type, then reads two dimension resources from the source's
 * context as pixel sizes; unbind clears only the view fields.
 */
package com.eltatra.android.ui.servicedelivery;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

/**
 * Binds views by id. Every id must exist in the inflated hierarchy or findRequiredView throws.
 */
public class StartStopView$$ViewBinder<T extends StartStopView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used to describe the failure when the id is missing or the
    // cast does not fit.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    // castView converts the found View to the field's declared type, here IconView.
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.summary_label, "field 'summaryLabel'");
    target.summaryLabel = finder.castView(view, R.id.summary_label, "field 'summaryLabel'");
    view = finder.findRequiredView(source, R.id.summary, "field 'summaryText'");
    target.summaryText = finder.castView(view, R.id.summary, "field 'summaryText'");
    view = finder.findRequiredView(source, R.id.startDate, "field 'startDateText'");
    target.startDateText = finder.castView(view, R.id.startDate, "field 'startDateText'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTimeText'");
    target.startTimeText = finder.castView(view, R.id.start_time, "field 'startTimeText'");
    view = finder.findRequiredView(source, R.id.stop_date, "field 'stopDateText'");
    target.stopDateText = finder.castView(view, R.id.stop_date, "field 'stopDateText'");
    view = finder.findRequiredView(source, R.id.stop_time, "field 'stopTimeText'");
    target.stopTimeText = finder.castView(view, R.id.stop_time, "field 'stopTimeText'");
    view = finder.findRequiredView(source, R.id.summary_part, "field 'summaryView'");
    target.summaryView = finder.castView(view, R.id.summary_part, "field 'summaryView'");
    view = finder.findRequiredView(source, R.id.time_part, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.time_part, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.spacer, "field 'spacer'");
    // The spacer field is a plain View, so no cast is needed.
    target.spacer = view;
    // getDimensionPixelSize rounds each dimension to whole pixels, giving at least 1 for any
    // nonzero value.
    Resources res = finder.getContext(source).getResources();
    target.start_stop_min_spacing = res.getDimensionPixelSize(R.dimen.start_stop_min_spacing);
    target.start_stop_vertical_spacing = res.getDimensionPixelSize(R.dimen.start_stop_vertical_spacing);
  }

  @Override
  public void unbind(T target) {
    target.icon = null;
    target.summaryLabel = null;
    target.summaryText = null;
    target.startDateText = null;
    target.startTimeText = null;
    target.stopDateText = null;
    target.stopTimeText = null;
    target.summaryView = null;
    target.timeView = null;
    target.spacer = null;
  }
}
