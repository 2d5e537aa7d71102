/*
 * Fills the schedule editor's scroll container, save button and schedule view fields from the
 * inflated layout, after the base binder fills its inherited fields; unbind nulls the same three
 * fields after the base unbinds.
 */
package com.eltatra.android.ui.assignment.owner;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.tod.ScheduleView;

public class InquiryFormEditSchedule$$ViewBinder<T extends com.eltatra.android.ui.assignment.owner.InquiryFormEditSchedule> extends com.eltatra.android.ui.assignment.owner.InquiryFormBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Each required lookup fails with an error naming the quoted field if the id is missing;
    // castView casts to the field's declared type, and the plain View save button skips that step.
    view = (View) finder.findRequiredView(source, 2131363264, "field 'scroll'");
    target.scroll = (NestedScrollView) finder.castView(view, 2131363264, "field 'scroll'");
    view = (View) finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = view;
    view = (View) finder.findRequiredView(source, 2131363259, "field 'scheduleView'");
    target.scheduleView = (ScheduleView) finder.castView(view, 2131363259, "field 'scheduleView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.scroll = null;
    target.btnSave = null;
    target.scheduleView = null;
  }
}
