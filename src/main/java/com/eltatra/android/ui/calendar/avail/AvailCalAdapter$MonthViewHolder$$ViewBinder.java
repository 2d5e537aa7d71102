/*
 * Fills a month holder's header label and day grid from the required views with ids
 * month_header_label and grid, casting each to its field type, and nulls both fields on unbind.
 */
package com.eltatra.android.ui.calendar.avail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevan.common.ui.internal.calendar.NoScrollGridView;
import com.eltatra.android.R;

public class AvailCalAdapter$MonthViewHolder$$ViewBinder<T extends AvailCalAdapter.MonthViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.month_header_label, "field 'month'");
    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.month = (TextView) finder.castView(view, R.id.month_header_label, "field 'month'");
    view = finder.findRequiredView(source, R.id.grid, "field 'grid'");
    target.grid = (NoScrollGridView) finder.castView(view, R.id.grid, "field 'grid'");
  }

  @Override
  public void unbind(T target) {
    target.month = null;
    target.grid = null;
  }
}
