/*
 * Connects AssignmentBookedConfirmationActivity's four view fields to the views in its layout.
 * bind looks up each id in the source, casts the view to the field type and assigns it, and unbind
 * clears the same fields.
 */
package com.eltatra.android.ui.assignment.owner;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltatra.android.R;

public class AssignmentBookedConfirmationActivity$$ViewBinder<T extends AssignmentBookedConfirmationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent from the source, so
    // the layout must contain all four views.
    view = finder.findRequiredView(source, R.id.closeButton, "field 'closeButton'");
    // castView casts to the declared field type, here Button, so a view of another type under this
    // id fails.
    target.closeButton = finder.castView(view, R.id.closeButton, "field 'closeButton'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views after unbinding.
    target.closeButton = null;
    target.icon = null;
    target.title = null;
    target.message = null;
  }
}
