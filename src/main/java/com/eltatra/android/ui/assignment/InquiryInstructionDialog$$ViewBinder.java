/*
 * Copies the views of an inflated InquiryInstructionDialog layout into the dialog's fields, and
 * clears them again. bind looks up each id with findRequiredView, which fails with the given field
 * description when the id is absent, then casts the view to the field's type. unbind sets the same
 * four fields to null, so the fragment stops holding views once they are gone.
 */
package com.eltatra.android.ui.assignment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.views.DirectionCardView;

public class InquiryInstructionDialog$$ViewBinder<T extends InquiryInstructionDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.directions_card, "field 'directionsCard'");
    target.directionsCard = finder.castView(view, R.id.directions_card, "field 'directionsCard'");
    view = finder.findRequiredView(source, R.id.inquiry_card, "field 'inquiryCard'");
    target.inquiryCard = finder.castView(view, R.id.inquiry_card, "field 'inquiryCard'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // progress is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = view;
  }

  @Override
  public void unbind(T target) {
    target.directionsCard = null;
    target.inquiryCard = null;
    target.toolbar = null;
    target.progress = null;
  }
}
