/*
 * Wires the fragment's layout views into its fields after the parent binder has bound the
 * inherited ones. Each view is looked up as required by resource id in the source, and the quoted
 * field text is what the finder reports if that view cannot be found. Fields typed as a specific
 * widget go through castView, while plain View fields take the lookup result directly. unbind
 * clears the same seven fields after the parent's unbind.
 */
package com.eltatra.android.ui.assignment.owner;

import android.view.View;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.CardHeader;
import com.eltatra.android.ui.app.RoverFragment$$ViewBinder;
import com.eltatra.android.ui.views.RTextPillFormRow;
import com.eltatra.android.ui.views.ToggleBar;

public class AssignmentOfferingFragment$$ViewBinder<T extends AssignmentOfferingFragment> extends RoverFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first so inherited fields are in place before this subclass's fields are
    // set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.service_type_card, "field 'serviceTypeCard'");
    target.serviceTypeCard = view;
    view = finder.findRequiredView(source, R.id.toggle_card_header, "field 'toggleCardHeader'");
    target.toggleCardHeader = (CardHeader) finder.castView(view, R.id.toggle_card_header, "field 'toggleCardHeader'");
    view = finder.findRequiredView(source, R.id.toggle_service_type, "field 'serviceTypeToggle'");
    target.serviceTypeToggle = (ToggleBar) finder.castView(view, R.id.toggle_service_type, "field 'serviceTypeToggle'");
    view = finder.findRequiredView(source, R.id.service_length_card, "field 'serviceLengthCard'");
    target.serviceLengthCard = view;
    view = finder.findRequiredView(source, R.id.additional_requests_card, "field 'additionalRequestsCard'");
    target.additionalRequestsCard = view;
    view = finder.findRequiredView(source, R.id.pills_additional, "field 'pillsAdditional'");
    target.pillsAdditional = (RTextPillFormRow) finder.castView(view, R.id.pills_additional, "field 'pillsAdditional'");
    view = finder.findRequiredView(source, 2131362038, "field 'btnNext'");
    target.btnNext = view;
  }

  /**
   * Nulling each field releases the view references so the fragment does not keep them after its
   * view is gone.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.serviceTypeCard = null;
    target.toggleCardHeader = null;
    target.serviceTypeToggle = null;
    target.serviceLengthCard = null;
    target.additionalRequestsCard = null;
    target.pillsAdditional = null;
    target.btnNext = null;
  }
}
