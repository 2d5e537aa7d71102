/*
 * Binds the config editor screen's list, filter field and quick-filter group by finding each
 * required view id in the source and casting it to the field's type. On unbind it nulls the same
 * three fields so the activity stops holding the views.
 */
package com.eltatra.android.ui.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class ConfigEditorActivity$$ViewBinder<T extends com.eltatra.android.ui.settings.ConfigEditorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (RecyclerView) finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.filter, "field 'filter'");
    target.filter = (EditText) finder.castView(view, R.id.filter, "field 'filter'");
    view = finder.findRequiredView(source, R.id.quick_filters, "field 'quickFilters'");
    target.quickFilters = (ViewGroup) finder.castView(view, R.id.quick_filters, "field 'quickFilters'");
  }

  @Override
  public void unbind(T target) {
    target.list = null;
    target.filter = null;
    target.quickFilters = null;
  }
}
