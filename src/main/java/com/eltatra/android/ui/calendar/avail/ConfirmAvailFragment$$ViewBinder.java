/*
 * Binds the four view fields of ConfirmAvailFragment from the inflated layout by resource id, and
 * clears them again on unbind. Binding fails if any of these ids is absent.
 */
package com.eltatra.android.ui.calendar.avail;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dranevan.common.ui.internal.calendar.NoScrollGridView;
import com.eltatra.android.R;

public class ConfirmAvailFragment$$ViewBinder<T extends ConfirmAvailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing. castView converts the view to the field's
   * declared type, naming the field in its error text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.btnConfirm = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnLater = finder.findRequiredView(source, R.id.btn_later, "field 'btnLater'");
    target.calendar = finder.castView(finder.findRequiredView(source, R.id.calendar, "field 'calendar'"), R.id.calendar, "field 'calendar'");
    target.topWeekHeader = finder.castView(finder.findRequiredView(source, R.id.top_week_header, "field 'topWeekHeader'"), R.id.top_week_header, "field 'topWeekHeader'");
  }

  /**
   * Clearing the fields drops the fragment's references to views of a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.btnConfirm = null;
    target.btnLater = null;
    target.calendar = null;
    target.topWeekHeader = null;
  }
}
