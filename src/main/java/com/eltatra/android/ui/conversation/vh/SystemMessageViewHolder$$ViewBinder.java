/*
 * Connects each of the eight view fields of a SystemMessageViewHolder to its layout id after the
 * base holder's fields are bound, and releases all eight on unbind.
 */
package com.eltatra.android.ui.conversation.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class SystemMessageViewHolder$$ViewBinder<T extends SystemMessageViewHolder> extends EventViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Each lookup fails with the quoted field name if the id is missing, and castView converts the
    // found view to the field's declared type, so a view of the wrong type is reported here rather
    // than at first use.
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.button_bar, "field 'buttonBar'");
    target.buttonBar = finder.castView(view, R.id.button_bar, "field 'buttonBar'");
    view = finder.findRequiredView(source, R.id.primary_button, "field 'primaryButton'");
    target.primaryButton = finder.castView(view, R.id.primary_button, "field 'primaryButton'");
    view = finder.findRequiredView(source, R.id.secondary_button, "field 'secondaryButton'");
    target.secondaryButton = finder.castView(view, R.id.secondary_button, "field 'secondaryButton'");
  }

  @Override
  public void unbind(T target) {
    // Superclass fields are cleared first, then these eight, so the holder keeps no view
    // references.
    super.unbind(target);
    target.layoutRoot = null;
    target.textContent = null;
    target.icon = null;
    target.title = null;
    target.message = null;
    target.buttonBar = null;
    target.primaryButton = null;
    target.secondaryButton = null;
  }
}
