/*
 * Fills every view field of StayDetailsDialog.Holder from the layout the holder is attached to,
 * and lets them go again. bind looks up each id in source through the finder, casts the view to
 * the field's declared type and assigns it. unbind sets the same fields back to null.
 * ButterKnife.bind(this, root) in Holder.attachToViews is what reaches bind, so all of these
 * fields are null until that call has run.
 */
package com.eltatra.android.ui.stay;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

// Generated code from Butter Knife. Do not modify!
public class StayDetailsDialog$Holder$$ViewBinder<T extends com.eltatra.android.ui.stay.StayDetailsDialog.Holder> implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any one of these ids makes
   * bind throw rather than leave a field null. The quoted string names the field in that error.
   * castView checks the view against the field's type, so a different widget class at an id also
   * fails here and not at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.addressArea = finder.castView((View) finder.findRequiredView(source, R.id.address_area, "field 'addressArea'"), R.id.address_area, "field 'addressArea'");
    target.pet_container = finder.castView((View) finder.findRequiredView(source, R.id.pet_container, "field 'pet_container'"), R.id.pet_container, "field 'pet_container'");
    target.scheduleUpdated = finder.castView((View) finder.findRequiredView(source, R.id.schedule_updated, "field 'scheduleUpdated'"), R.id.schedule_updated, "field 'scheduleUpdated'");
    target.modifyBookingAcceptDecline = finder.castView((View) finder.findRequiredView(source, R.id.modify_booking_accept_decline, "field 'modifyBookingAcceptDecline'"), R.id.modify_booking_accept_decline, "field 'modifyBookingAcceptDecline'");
    target.emergency_hotline_card = finder.castView((View) finder.findRequiredView(source, R.id.emergency_hotline_card, "field 'emergency_hotline_card'"), R.id.emergency_hotline_card, "field 'emergency_hotline_card'");
    // The field and the id differ here: rover_number_text is read from R.id.rover_number. A search
    // for the field name alone will not find the id in the layout.
    target.rover_number_text = finder.castView((View) finder.findRequiredView(source, R.id.rover_number, "field 'rover_number_text'"), R.id.rover_number, "field 'rover_number_text'");
    target.detail_recur_weekly = finder.castView((View) finder.findRequiredView(source, R.id.detail_recur_weekly, "field 'detail_recur_weekly'"), R.id.detail_recur_weekly, "field 'detail_recur_weekly'");
    // Another field whose id differs from its name: detail_weekdays comes from
    // R.id.detail_recur_weekdays.
    target.detail_weekdays = finder.castView((View) finder.findRequiredView(source, R.id.detail_recur_weekdays, "field 'detail_weekdays'"), R.id.detail_recur_weekdays, "field 'detail_weekdays'");
    target.detail_recur_start_date = finder.castView((View) finder.findRequiredView(source, R.id.detail_recur_start_date, "field 'detail_recur_start_date'"), R.id.detail_recur_start_date, "field 'detail_recur_start_date'");
    // detail_modify_schedule comes from R.id.modify_schedule, not from an id with the field's
    // name.
    target.detail_modify_schedule = finder.castView((View) finder.findRequiredView(source, R.id.modify_schedule, "field 'detail_modify_schedule'"), R.id.modify_schedule, "field 'detail_modify_schedule'");
    target.detailCancellationPolicy = finder.castView((View) finder.findRequiredView(source, R.id.detail_cancellation_policy, "field 'detailCancellationPolicy'"), R.id.detail_cancellation_policy, "field 'detailCancellationPolicy'");
    // There is no castView on this line because the field is declared as a plain View, so any
    // widget at this id is accepted. The same holds for homeProfileWarning, sdvRequiredInfoCard
    // and goToMessageContainer below.
    target.detail_recur_separator = (View) finder.findRequiredView(source, R.id.detail_recur_separator, "field 'detail_recur_separator'");
    target.detail_price = finder.castView((View) finder.findRequiredView(source, R.id.detail_price, "field 'detail_price'"), R.id.detail_price, "field 'detail_price'");
    target.lock_rates = finder.castView((View) finder.findRequiredView(source, R.id.lock_rates, "field 'lock_rates'"), R.id.lock_rates, "field 'lock_rates'");
    target.detail_dates = finder.castView((View) finder.findRequiredView(source, R.id.detail_dates, "field 'detail_dates'"), R.id.detail_dates, "field 'detail_dates'");
    target.detail_service_type = finder.castView((View) finder.findRequiredView(source, R.id.detail_service_type, "field 'detail_service_type'"), R.id.detail_service_type, "field 'detail_service_type'");
    target.detail_times_recurring = finder.castView((View) finder.findRequiredView(source, R.id.detail_times_recurring, "field 'detail_times_recurring'"), R.id.detail_times_recurring, "field 'detail_times_recurring'");
    target.detail_times = finder.castView((View) finder.findRequiredView(source, R.id.detail_times, "field 'detail_times'"), R.id.detail_times, "field 'detail_times'");
    target.detail_pick_up = finder.castView((View) finder.findRequiredView(source, R.id.detail_pick_up, "field 'detail_pick_up'"), R.id.detail_pick_up, "field 'detail_pick_up'");
    target.detail_drop_off = finder.castView((View) finder.findRequiredView(source, R.id.detail_drop_off, "field 'detail_drop_off'"), R.id.detail_drop_off, "field 'detail_drop_off'");
    target.detail_pets = finder.castView((View) finder.findRequiredView(source, R.id.detail_pets, "field 'detail_pets'"), R.id.detail_pets, "field 'detail_pets'");
    // The tooltip field is bound to R.id.lockRatesTooltip. Holder.showTooltip anchors it under the
    // detail_text child of lock_rates.
    target.tooltip = finder.castView((View) finder.findRequiredView(source, R.id.lockRatesTooltip, "field 'tooltip'"), R.id.lockRatesTooltip, "field 'tooltip'");
    target.homeProfileView = finder.castView((View) finder.findRequiredView(source, R.id.home_profile, "field 'homeProfileView'"), R.id.home_profile, "field 'homeProfileView'");
    // Only the visibility of this container is changed by the holder. Its text goes through
    // homeProfileWarningText on the next line.
    target.homeProfileWarning = (View) finder.findRequiredView(source, R.id.home_profile_warning, "field 'homeProfileWarning'");
    target.homeProfileWarningText = finder.castView((View) finder.findRequiredView(source, R.id.home_profile_warning_text, "field 'homeProfileWarningText'"), R.id.home_profile_warning_text, "field 'homeProfileWarningText'");
    target.call_settings_view = finder.castView((View) finder.findRequiredView(source, R.id.call_settings_view, "field 'call_settings_view'"), R.id.call_settings_view, "field 'call_settings_view'");
    // This view is kept untyped because showHideSDVRequiredCard looks up its message and button
    // children by id inside it.
    target.sdvRequiredInfoCard = (View) finder.findRequiredView(source, R.id.sdvRequiredInfoCard, "field 'sdvRequiredInfoCard'");
    // This container is hidden or shown as a whole by setupMessageThreadCard. modifyRequestBlurb
    // and messageThreadLabel are its visible parts.
    target.goToMessageContainer = (View) finder.findRequiredView(source, R.id.goToMessageContainer, "field 'goToMessageContainer'");
    target.modifyRequestBlurb = finder.castView((View) finder.findRequiredView(source, R.id.modifyRequestBlurb, "field 'modifyRequestBlurb'"), R.id.modifyRequestBlurb, "field 'modifyRequestBlurb'");
    target.messageThreadLabel = finder.castView((View) finder.findRequiredView(source, R.id.messageThreadLabel, "field 'messageThreadLabel'"), R.id.messageThreadLabel, "field 'messageThreadLabel'");
  }

  /**
   * unbind nulls the same thirty fields that bind set, so the holder stops referencing the old
   * layout's views. Once it runs, any Holder method that touches these fields before a new bind
   * would hit null.
   */
  @Override public void unbind(T target) {
    target.addressArea = null;
    target.pet_container = null;
    target.scheduleUpdated = null;
    target.modifyBookingAcceptDecline = null;
    target.emergency_hotline_card = null;
    target.rover_number_text = null;
    target.detail_recur_weekly = null;
    target.detail_weekdays = null;
    target.detail_recur_start_date = null;
    target.detail_modify_schedule = null;
    target.detailCancellationPolicy = null;
    target.detail_recur_separator = null;
    target.detail_price = null;
    target.lock_rates = null;
    target.detail_dates = null;
    target.detail_service_type = null;
    target.detail_times_recurring = null;
    target.detail_times = null;
    target.detail_pick_up = null;
    target.detail_drop_off = null;
    target.detail_pets = null;
    target.tooltip = null;
    target.homeProfileView = null;
    target.homeProfileWarning = null;
    target.homeProfileWarningText = null;
    target.call_settings_view = null;
    target.sdvRequiredInfoCard = null;
    target.goToMessageContainer = null;
    target.modifyRequestBlurb = null;
    target.messageThreadLabel = null;
  }
}
