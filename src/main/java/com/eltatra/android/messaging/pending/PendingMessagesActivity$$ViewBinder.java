/*
 * Looks up the toolbar and list views of PendingMessagesActivity by resource id and stores them in
 * the activity's fields. The layout must already be set when bind runs, and unbind clears both
 * references.
 */
package com.eltatra.android.messaging.pending;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class PendingMessagesActivity$$ViewBinder<T extends PendingMessagesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent from source,
    // so a layout without R.id.action_bar stops binding here.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.action_bar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.list = null;
  }
}
