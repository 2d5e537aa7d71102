/*
 * Connects the six views of one pending-message row to the fields of a
 * PendingMessagesActivity.Holder. Each id is looked up in source, cast to the field's type and
 * stored, and unbind sets every field back to null.
 */
package com.eltatra.android.messaging.pending;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.ButtonBar;

public class PendingMessagesActivity$Holder$$ViewBinder<T extends PendingMessagesActivity.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the inflated row layout, or binding fails with a message naming that
    // field.
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.to, "field 'to'");
    target.to = finder.castView(view, R.id.to, "field 'to'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.images, "field 'images'");
    target.images = finder.castView(view, R.id.images, "field 'images'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    // castView casts to the field's declared type, so the view with R.id.button_bar must be a
    // ButtonBar in the row layout.
    view = finder.findRequiredView(source, R.id.button_bar, "field 'buttons'");
    target.buttons = finder.castView(view, R.id.button_bar, "field 'buttons'");
  }

  @Override
  public void unbind(T target) {
    target.type = null;
    target.to = null;
    target.content = null;
    target.images = null;
    target.progressBar = null;
    target.buttons = null;
  }
}
