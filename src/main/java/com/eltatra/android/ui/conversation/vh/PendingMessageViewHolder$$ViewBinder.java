/*
 * Binds the cancel/retry ViewStub of a PendingMessageViewHolder after the avatar holder's views
 * are bound, and clears the field again on unbind.
 */
package com.eltatra.android.ui.conversation.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class PendingMessageViewHolder$$ViewBinder<T extends PendingMessageViewHolder> extends AvatarEventViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Fails with the quoted field description when the layout lacks this id; unbind clears the
    // reference only after the superclass has cleared its own fields.
    view = finder.findRequiredView(source, R.id.cancel_retry_stub, "field 'cancelRetryStub'");
    target.cancelRetryStub = finder.castView(view, R.id.cancel_retry_stub, "field 'cancelRetryStub'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.cancelRetryStub = null;
  }
}
