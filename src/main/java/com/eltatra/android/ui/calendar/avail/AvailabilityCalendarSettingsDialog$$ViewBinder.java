/*
 * ButterKnife view binder for the settings dialog. bind() finds the toolbar and the service-type
 * list in the dialog's view and casts them into the dialog's fields, and fails if a required view
 * is missing. unbind() sets both fields to null so the dialog no longer holds the views after
 * teardown.
 */
package com.eltatra.android.ui.calendar.avail;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class AvailabilityCalendarSettingsDialog$$ViewBinder<T extends AvailabilityCalendarSettingsDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, 2131363597, "field 'toolbar'"), 2131363597, "field 'toolbar'");
    target.serviceTypeSettingsList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.service_type_settings_list, "field 'serviceTypeSettingsList'"), R.id.service_type_settings_list, "field 'serviceTypeSettingsList'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.serviceTypeSettingsList = null;
  }
}
