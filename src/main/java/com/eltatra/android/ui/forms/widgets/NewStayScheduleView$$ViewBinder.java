/*
 * Connects the widget's fifteen view fields to the children of its inflated layout and detaches
 * them again. bind looks up each child by resource id through findRequiredView, which throws an
 * exception naming the field when the id is missing. castView then checks that the view's type
 * fits the field. unbind sets each of the same fields back to null. The fields and ids here must
 * match the @Bind annotations on NewStayScheduleView, so adding, renaming or retyping a bound view
 * means changing both places.
 */
package com.eltatra.android.ui.forms.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.widgets.Toggle;
import com.eltatra.android.ui.widgets.ToggleButtonBar;

public class NewStayScheduleView$$ViewBinder<T extends NewStayScheduleView> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs on the inflated view tree passed as source. The quoted text only names the field in the
   * failure message, and a single missing or wrongly typed child stops the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recurringSwitchTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recurring_switch_title, "field 'recurringSwitchTitle'"), R.id.recurring_switch_title, "field 'recurringSwitchTitle'");
    target.recurringSwitch = (Toggle) finder.castView((View) finder.findRequiredView(source, R.id.recurring_switch, "field 'recurringSwitch'"), R.id.recurring_switch, "field 'recurringSwitch'");
    target.recurringInfoLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.recurring_info_layout, "field 'recurringInfoLayout'"), R.id.recurring_info_layout, "field 'recurringInfoLayout'");
    target.recurringInfoMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recurring_info_message, "field 'recurringInfoMessage'"), R.id.recurring_info_message, "field 'recurringInfoMessage'");
    target.daysOfWeekLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.days_of_week_layout, "field 'daysOfWeekLayout'"), R.id.days_of_week_layout, "field 'daysOfWeekLayout'");
    target.daysOfWeekSelector = (ToggleButtonBar) finder.castView((View) finder.findRequiredView(source, R.id.days_of_week_selector, "field 'daysOfWeekSelector'"), R.id.days_of_week_selector, "field 'daysOfWeekSelector'");
    // The field and id names differ here: the label is found under day_selector_label.
    target.daysOfWeekLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.day_selector_label, "field 'daysOfWeekLabel'"), R.id.day_selector_label, "field 'daysOfWeekLabel'");
    target.multiDateLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.multi_date_layout, "field 'multiDateLayout'"), R.id.multi_date_layout, "field 'multiDateLayout'");
    target.multiDateIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.multi_date_icon, "field 'multiDateIcon'"), R.id.multi_date_icon, "field 'multiDateIcon'");
    target.multiDateSpinner = (DateSelectionSpinner) finder.castView((View) finder.findRequiredView(source, R.id.multi_date_spinner, "field 'multiDateSpinner'"), R.id.multi_date_spinner, "field 'multiDateSpinner'");
    target.dateRangeSpinner = (DateSelectionSpinner) finder.castView((View) finder.findRequiredView(source, R.id.date_range_spinner, "field 'dateRangeSpinner'"), R.id.date_range_spinner, "field 'dateRangeSpinner'");
    target.numPerDayStepper = (Stepper) finder.castView((View) finder.findRequiredView(source, R.id.num_per_day_stepper, "field 'numPerDayStepper'"), R.id.num_per_day_stepper, "field 'numPerDayStepper'");
    target.singleDateLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.single_date_layout, "field 'singleDateLayout'"), R.id.single_date_layout, "field 'singleDateLayout'");
    target.singleDateIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.single_date_icon, "field 'singleDateIcon'"), R.id.single_date_icon, "field 'singleDateIcon'");
    // The start-date field is filled from the single_date_spinner id, which onFinishInflate sets
    // up as a single-day calendar.
    target.startDateSpinner = (DateSelectionSpinner) finder.castView((View) finder.findRequiredView(source, R.id.single_date_spinner, "field 'startDateSpinner'"), R.id.single_date_spinner, "field 'startDateSpinner'");
  }

  /**
   * Clears every field bound above, so the widget keeps no references to its child views; any
   * method that reads them after this gets null.
   */
  @Override public void unbind(final T target) {
    target.recurringSwitchTitle = null;
    target.recurringSwitch = null;
    target.recurringInfoLayout = null;
    target.recurringInfoMessage = null;
    target.daysOfWeekLayout = null;
    target.daysOfWeekSelector = null;
    target.daysOfWeekLabel = null;
    target.multiDateLayout = null;
    target.multiDateIcon = null;
    target.multiDateSpinner = null;
    target.dateRangeSpinner = null;
    target.numPerDayStepper = null;
    target.singleDateLayout = null;
    target.singleDateIcon = null;
    target.startDateSpinner = null;
  }
}
