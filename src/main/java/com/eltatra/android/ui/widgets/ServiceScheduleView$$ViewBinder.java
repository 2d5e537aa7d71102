/*
 * Connects a ServiceScheduleView to its table layout and header line by view id, using
 * findRequiredView, which reports a missing view with the given field description; unbind sets
 * both fields back to null.
 */
package com.eltatra.android.ui.widgets;

import android.widget.TableLayout;

import butterknife.ButterKnife;

import com.eltatra.android.R;

@SuppressWarnings("unchecked")
public class ServiceScheduleView$$ViewBinder<T extends ServiceScheduleView> implements ButterKnife.ViewBinder<T>{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tableLayout = finder.castView((TableLayout) finder.findRequiredView(source, R.id.table_layout, "field 'tableLayout'"), R.id.table_layout, "field 'tableLayout'");
    target.headerView = finder.castView((DetailLineView) finder.findRequiredView(source, R.id.header_view, "field 'headerView'"), R.id.header_view, "field 'headerView'");
  }

  @Override
  public void unbind(T target) {
    target.tableLayout = null;
    target.headerView = null;
  }
}
