/*
 * Root binder for all conversation rows. It looks up the timestamp as an optional view, so layouts
 * without it leave the field null. Unbind sets the field back to null.
 */
package com.eltatra.android.ui.conversation.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class EventViewHolder$$ViewBinder<T extends EventViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A null description marks the view as optional: a missing id returns null instead of raising
    // an error.
    view = finder.findOptionalView(source, R.id.timestamp, null);
    target.timestamp = finder.castView(view, R.id.timestamp, "field 'timestamp'");
  }

  @Override public void unbind(T target) {
    target.timestamp = null;
  }
}
