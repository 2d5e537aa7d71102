/*
 * Looks up the required summary view by id and stores it in a RequestSummaryViewHolder after the
 * base event holder's views are bound; unbind nulls it after the base class clears its fields.
 */
package com.eltatra.android.ui.conversation.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class RequestSummaryViewHolder$$ViewBinder<T extends RequestSummaryViewHolder> extends EventViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.summary_view, "field 'summaryView'");
    target.summaryView = finder.castView(view, R.id.summary_view, "field 'summaryView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.summaryView = null;
  }
}
