/*
 * Binds the two toolbars and the address editor of a NewHomeDialog from its content view, and
 * unbind nulls the same three fields. The address editor lookup casts to AddressEditor, so that id
 * in the layout must belong to an AddressEditor view.
 */
package com.eltatra.android.ui.address;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

@SuppressWarnings("ALL")
public class NewHomeDialog$$ViewBinder<T extends com.eltatra.android.ui.address.NewHomeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.multiline_toolbar, "field 'multilineToolbar'");
    target.multilineToolbar = finder.castView(view, R.id.multiline_toolbar, "field 'multilineToolbar'");
    view = finder.findRequiredView(source, R.id.address_editor, "field 'addressEditor'");
    target.addressEditor = finder.castView(view, R.id.address_editor, "field 'addressEditor'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.multilineToolbar = null;
    target.addressEditor = null;
  }
}
