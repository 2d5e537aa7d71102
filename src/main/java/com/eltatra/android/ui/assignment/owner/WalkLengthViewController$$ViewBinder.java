/*
 * Copies views from an inflated layout into the four view fields of a WalkLengthViewController,
 * and clears them again. bind looks up each view by resource id, fails with the quoted field
 * description if that view is absent, and casts it to the field's type; unbind sets the same four
 * fields back to null.
 */
package com.eltatra.android.ui.assignment.owner;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.CardHeader;
import com.eltatra.android.ui.views.ToggleBar;

public class WalkLengthViewController$$ViewBinder<T extends WalkLengthViewController> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.length_card_header, "field 'lengthCardHeader'");
    target.lengthCardHeader = finder.castView(view, R.id.length_card_header, "field 'lengthCardHeader'");
    view = finder.findRequiredView(source, R.id.toggle_walk_length, "field 'walkLength'");
    target.walkLength = finder.castView(view, R.id.toggle_walk_length, "field 'walkLength'");
    view = finder.findRequiredView(source, R.id.text_additional, "field 'additional'");
    target.additional = finder.castView(view, R.id.text_additional, "field 'additional'");
    view = finder.findRequiredView(source, R.id.validation_walk_length, "field 'validationWalkLength'");
    // No cast is needed here because the target field is declared as a plain View.
    target.validationWalkLength = view;
  }

  @Override public void unbind(T target) {
    target.lengthCardHeader = null;
    target.walkLength = null;
    target.additional = null;
    target.validationWalkLength = null;
  }
}
