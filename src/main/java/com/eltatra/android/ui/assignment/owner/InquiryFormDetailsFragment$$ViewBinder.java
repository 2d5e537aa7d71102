/*
 * Binds the details fragment's view fields to views looked up by id in the inflated layout, and
 * clears them again. Each method calls the base binder first, so the base fragment's fields are
 * handled before these. bind fetches each view as required and casts it to the field's type;
 * unbind nulls the same twelve fields.
 */
package com.eltatra.android.ui.assignment.owner;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.forms.widgets.PetsSelectorView;
import com.eltatra.android.ui.tod.ScheduleView;
import com.eltatra.android.ui.widgets.EditTextDetailLineView;
import com.eltatra.android.ui.widgets.FormToolTip;
import com.eltatra.android.ui.widgets.ValidationDetailLineView;

public class InquiryFormDetailsFragment$$ViewBinder<T extends InquiryFormDetailsFragment> extends InquiryFormBaseFragment$$ViewBinder<T> {
  /**
   * Each lookup is required, so ButterKnife fails at bind time if an id is missing from the layout
   * rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The quoted description names the field in the error raised when the id is absent or the view
    // cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.scrolling_content, "field 'scrollView'");
    target.scrollView = (NestedScrollView) finder.castView(view, R.id.scrolling_content, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.schedule_view, "field 'scheduleView'");
    target.scheduleView = (ScheduleView) finder.castView(view, R.id.schedule_view, "field 'scheduleView'");
    view = finder.findRequiredView(source, R.id.asap_premium_learn_link, "field 'asapLearnMoreLink'");
    target.asapLearnMoreLink = (TextView) finder.castView(view, R.id.asap_premium_learn_link, "field 'asapLearnMoreLink'");
    view = finder.findRequiredView(source, R.id.info_card, "field 'infoCard'");
    target.infoCard = (CardView) finder.castView(view, R.id.info_card, "field 'infoCard'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (ValidationDetailLineView) finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (EditTextDetailLineView) finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.pet_card, "field 'petCard'");
    target.petCard = (CardView) finder.castView(view, R.id.pet_card, "field 'petCard'");
    view = finder.findRequiredView(source, R.id.pet_selector_view, "field 'petsSelectorView'");
    target.petsSelectorView = (PetsSelectorView) finder.castView(view, R.id.pet_selector_view, "field 'petsSelectorView'");
    // petValidation is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.pet_validation, "field 'petValidation'");
    target.petValidation = view;
    view = finder.findRequiredView(source, R.id.holiday_recurring_callout, "field 'holidayRecurringCallOut'");
    target.holidayRecurringCallOut = (TextView) finder.castView(view, R.id.holiday_recurring_callout, "field 'holidayRecurringCallOut'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = (Button) finder.castView(view, R.id.next, "field 'next'");
    view = finder.findRequiredView(source, R.id.asap_premium_info_card, "field 'asapPremiumTooltip'");
    target.asapPremiumTooltip = (FormToolTip) finder.castView(view, R.id.asap_premium_info_card, "field 'asapPremiumTooltip'");
  }

  /**
   * Nulling every bound field after the base unbind leaves the fragment holding no references to
   * views from a destroyed layout.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.scrollView = null;
    target.scheduleView = null;
    target.asapLearnMoreLink = null;
    target.infoCard = null;
    target.address = null;
    target.phone = null;
    target.petCard = null;
    target.petsSelectorView = null;
    target.petValidation = null;
    target.holidayRecurringCallOut = null;
    target.next = null;
    target.asapPremiumTooltip = null;
  }
}
