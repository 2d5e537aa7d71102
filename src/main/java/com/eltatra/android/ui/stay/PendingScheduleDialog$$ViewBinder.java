/*
 * Looks up the five views of a PendingScheduleDialog by resource id and stores them in its fields
 * on bind, then clears the same fields on unbind. bind has to run after the dialog's layout is in
 * place, because every lookup is required and the finder reports a missing view using the quoted
 * field name.
 */
package com.eltatra.android.ui.stay;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.widgets.DetailLineView;

public class PendingScheduleDialog$$ViewBinder<T extends PendingScheduleDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each cast checks the found view against
    // the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.detail_days, "field 'daysLine'");
    target.daysLine = (DetailLineView) finder.castView(view, R.id.detail_days, "field 'daysLine'");
    view = finder.findRequiredView(source, R.id.detail_num_units, "field 'numUnitsLine'");
    target.numUnitsLine = (DetailLineView) finder.castView(view, R.id.detail_num_units, "field 'numUnitsLine'");
    view = finder.findRequiredView(source, R.id.detail_pets, "field 'petsLine'");
    target.petsLine = (DetailLineView) finder.castView(view, R.id.detail_pets, "field 'petsLine'");
    view = finder.findRequiredView(source, R.id.pets_list, "field 'petsList'");
    target.petsList = (ViewGroup) finder.castView(view, R.id.pets_list, "field 'petsList'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the view references the target would otherwise keep.
    target.toolbar = null;
    target.daysLine = null;
    target.numUnitsLine = null;
    target.petsLine = null;
    target.petsList = null;
  }
}
