/*
 * Adds the required date text view on top of the parent's timestamp binding, and sets it back to
 * null on unbind.
 */
package com.eltatra.android.ui.conversation.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class DateHeaderViewHolder$$ViewBinder<T extends DateHeaderViewHolder> extends EventViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.date, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.date, "field 'dateView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.dateView = null;
  }
}
