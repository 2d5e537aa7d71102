/*
 * Binds the toolbar, form and buttons fields of an AvailabilityDateRangeEditorDialog to views
 * found by id, and clears them again on unbind.
 */
package com.eltatra.android.ui.calendar.avail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.ButtonBar;

public class AvailabilityDateRangeEditorDialog$$ViewBinder<T extends AvailabilityDateRangeEditorDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent, and castView fails when the view has another
    // type. The quoted field text goes into that error.
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.form = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.form, "field 'form'"), R.id.form, "field 'form'");
    target.buttons = (ButtonBar) finder.castView((View) finder.findRequiredView(source, R.id.buttons, "field 'buttons'"), R.id.buttons, "field 'buttons'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the fields so the dialog stops referring to the views after unbinding.
    target.toolbar = null;
    target.form = null;
    target.buttons = null;
  }
}
