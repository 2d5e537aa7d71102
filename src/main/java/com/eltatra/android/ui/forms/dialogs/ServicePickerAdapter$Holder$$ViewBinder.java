/*
 * Binds the four view fields of a ServicePickerAdapter.Holder to views inside a service picker
 * row, and clears them again on unbind. name, description and spinner are required, so
 * findRequiredView fails if the row lacks any of them.
 */
package com.eltatra.android.ui.forms.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class ServicePickerAdapter$Holder$$ViewBinder<T extends ServicePickerAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    // icon is looked up as optional. When the layout has no icon view the field stays null, which
    // Holder.bind checks before using it.
    view = finder.findOptionalView(source, R.id.icon, null);
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.description = null;
    target.icon = null;
    target.spinner = null;
  }
}
