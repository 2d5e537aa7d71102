/*
 * Copies views out of an inflated layout into the fragment's package-visible fields, then clears
 * those fields again. bind first lets the parent binder fill the inherited fields, then looks up
 * each id with findRequiredView and assigns the result, passing it through castView wherever the
 * field's type is narrower than View. unbind follows the same list: it runs the parent unbind
 * first and then sets each field to null. bind must run on a view hierarchy that contains every
 * listed id before the fragment touches any of these fields.
 */
package com.eltatra.android.ui.assignment.owner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.CardHeader;
import com.eltatra.android.ui.payments.PromoEntryView;
import com.eltatra.android.ui.views.AvatarStack;
import com.eltatra.android.ui.widgets.DetailLineView;
import com.eltatra.android.ui.widgets.ExpandableParagraphLineView;
import com.eltatra.android.ui.widgets.FormToolTip;
import com.eltatra.android.ui.widgets.ServiceScheduleRow;

/**
 * T is bounded by the fragment type, so the target's fields can be assigned directly. Extending
 * the base form binder lets the inherited fields be bound through the same call chain.
 */
public class InquiryFormPreBookSummaryFragment$$ViewBinder<T extends InquiryFormPreBookSummaryFragment> extends InquiryFormBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields declared on the base form fragment are set before
    // this fragment's own. Without this call those inherited fields would stay null.
    super.bind(finder, target, source);

    // One local is reused for every lookup. It only carries the found view from findRequiredView
    // to the assignment right after it.
    View view;
    // Every id here is required. ButterKnife's findRequiredView throws with the quoted field
    // description when the id is absent from source, so a layout missing any of these views fails
    // at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.pre_book_summary_layout, "field 'layout'");
    // castView converts the found view to the field's declared type. A view of another class under
    // this id makes it fail with the same quoted description.
    target.layout = finder.castView(view, R.id.pre_book_summary_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.scrolling_content, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrolling_content, "field 'scrollView'");
    // The pricing views form two groups that the fragment switches between. One is the breakdown
    // container with its per-walk and total lines; the other is the payout summary with its
    // line-item list and total.
    view = finder.findRequiredView(source, R.id.payment_breakdown, "field 'paymentBreakdownContainer'");
    target.paymentBreakdownContainer = finder.castView(view, R.id.payment_breakdown, "field 'paymentBreakdownContainer'");
    view = finder.findRequiredView(source, R.id.payout_line_items, "field 'payoutLineItemsList'");
    target.payoutLineItemsList = finder.castView(view, R.id.payout_line_items, "field 'payoutLineItemsList'");
    view = finder.findRequiredView(source, R.id.payout_total, "field 'payoutTotal'");
    target.payoutTotal = finder.castView(view, R.id.payout_total, "field 'payoutTotal'");
    view = finder.findRequiredView(source, R.id.payout_total_price, "field 'payoutTotalValue'");
    target.payoutTotalValue = finder.castView(view, R.id.payout_total_price, "field 'payoutTotalValue'");
    view = finder.findRequiredView(source, R.id.payout_summary, "field 'payoutSummaryContainer'");
    target.payoutSummaryContainer = finder.castView(view, R.id.payout_summary, "field 'payoutSummaryContainer'");
    view = finder.findRequiredView(source, R.id.walk_header, "field 'walkHeader'");
    target.walkHeader = finder.castView(view, R.id.walk_header, "field 'walkHeader'");
    view = finder.findRequiredView(source, R.id.price_per_walk, "field 'pricePerWalk'");
    target.pricePerWalk = finder.castView(view, R.id.price_per_walk, "field 'pricePerWalk'");
    view = finder.findRequiredView(source, R.id.total_header, "field 'totalHeader'");
    target.totalHeader = finder.castView(view, R.id.total_header, "field 'totalHeader'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.charge_info_text, "field 'chargeInfoText'");
    target.chargeInfoText = finder.castView(view, R.id.charge_info_text, "field 'chargeInfoText'");
    view = finder.findRequiredView(source, R.id.payment_header, "field 'paymentHeader'");
    target.paymentHeader = finder.castView(view, R.id.payment_header, "field 'paymentHeader'");
    view = finder.findRequiredView(source, R.id.payment, "field 'payment'");
    target.payment = finder.castView(view, R.id.payment, "field 'payment'");
    // paymentProgress and paymentValidation are declared as plain View, so the found view is
    // stored without a castView step.
    view = finder.findRequiredView(source, R.id.payment_progress, "field 'paymentProgress'");
    target.paymentProgress = view;
    view = finder.findRequiredView(source, R.id.payment_validation, "field 'paymentValidation'");
    target.paymentValidation = view;
    view = finder.findRequiredView(source, R.id.promo_balance_text, "field 'promoBalanceView'");
    target.promoBalanceView = finder.castView(view, R.id.promo_balance_text, "field 'promoBalanceView'");
    // promoEntryView has to resolve here because the fragment registers itself on it in onResume
    // and reads its apply button as the tooltip anchor.
    view = finder.findRequiredView(source, R.id.promo_entry_view, "field 'promoEntryView'");
    target.promoEntryView = finder.castView(view, R.id.promo_entry_view, "field 'promoEntryView'");
    view = finder.findRequiredView(source, R.id.walks_header, "field 'walksHeader'");
    target.walksHeader = finder.castView(view, R.id.walks_header, "field 'walksHeader'");
    view = finder.findRequiredView(source, R.id.avatar_stack, "field 'avatarStack'");
    target.avatarStack = finder.castView(view, R.id.avatar_stack, "field 'avatarStack'");
    view = finder.findRequiredView(source, R.id.pet_names, "field 'petNames'");
    target.petNames = finder.castView(view, R.id.pet_names, "field 'petNames'");
    view = finder.findRequiredView(source, R.id.minutes_per_walk, "field 'minutesPerWalk'");
    target.minutesPerWalk = finder.castView(view, R.id.minutes_per_walk, "field 'minutesPerWalk'");
    view = finder.findRequiredView(source, R.id.inquiry_pre_book_needs, "field 'inquiryPreBookNeeds'");
    target.inquiryPreBookNeeds = finder.castView(view, R.id.inquiry_pre_book_needs, "field 'inquiryPreBookNeeds'");
    view = finder.findRequiredView(source, R.id.triggers_and_notes, "field 'triggersAndNotes'");
    target.triggersAndNotes = finder.castView(view, R.id.triggers_and_notes, "field 'triggersAndNotes'");
    view = finder.findRequiredView(source, R.id.location_text, "field 'locationText'");
    target.locationText = finder.castView(view, R.id.location_text, "field 'locationText'");
    view = finder.findRequiredView(source, R.id.schedule_card_header, "field 'scheduleCardHeader'");
    target.scheduleCardHeader = finder.castView(view, R.id.schedule_card_header, "field 'scheduleCardHeader'");
    view = finder.findRequiredView(source, R.id.schedule_summary, "field 'scheduleSummary'");
    target.scheduleSummary = finder.castView(view, R.id.schedule_summary, "field 'scheduleSummary'");
    view = finder.findRequiredView(source, R.id.schedule_view2, "field 'scheduleView2'");
    target.scheduleView2 = finder.castView(view, R.id.schedule_view2, "field 'scheduleView2'");
    view = finder.findRequiredView(source, R.id.location_card_header, "field 'locationCardHeader'");
    target.locationCardHeader = finder.castView(view, R.id.location_card_header, "field 'locationCardHeader'");
    view = finder.findRequiredView(source, R.id.home_access_extra, "field 'homeAccessExtra'");
    target.homeAccessExtra = finder.castView(view, R.id.home_access_extra, "field 'homeAccessExtra'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    // bookButton, formTooltip and promoRedemptionDeets close the list. The fragment wires their
    // listeners right after binding, so all three must be set by this point.
    view = finder.findRequiredView(source, R.id.btn_book, "field 'bookButton'");
    target.bookButton = finder.castView(view, R.id.btn_book, "field 'bookButton'");
    view = finder.findRequiredView(source, R.id.form_tooltip, "field 'formTooltip'");
    target.formTooltip = finder.castView(view, R.id.form_tooltip, "field 'formTooltip'");
    view = finder.findRequiredView(source, R.id.promo_redemption_deets, "field 'promoRedemptionDeets'");
    target.promoRedemptionDeets = finder.castView(view, R.id.promo_redemption_deets, "field 'promoRedemptionDeets'");
  }

  @Override public void unbind(T target) {
    // The parent unbind runs before this fragment's fields are cleared. Both levels end with their
    // fields null.
    super.unbind(target);

    // Every field set in bind is set back to null here, one for one. A field added to bind without
    // a matching line here would keep its view reachable after unbind.
    target.layout = null;
    target.scrollView = null;
    target.paymentBreakdownContainer = null;
    target.payoutLineItemsList = null;
    target.payoutTotal = null;
    target.payoutTotalValue = null;
    target.payoutSummaryContainer = null;
    target.walkHeader = null;
    target.pricePerWalk = null;
    target.totalHeader = null;
    target.totalPrice = null;
    target.chargeInfoText = null;
    target.paymentHeader = null;
    target.payment = null;
    target.paymentProgress = null;
    target.paymentValidation = null;
    target.promoBalanceView = null;
    target.promoEntryView = null;
    target.walksHeader = null;
    target.avatarStack = null;
    target.petNames = null;
    target.minutesPerWalk = null;
    target.inquiryPreBookNeeds = null;
    target.triggersAndNotes = null;
    target.locationText = null;
    target.scheduleCardHeader = null;
    target.scheduleSummary = null;
    target.scheduleView2 = null;
    target.locationCardHeader = null;
    target.homeAccessExtra = null;
    target.address = null;
    target.bookButton = null;
    target.formTooltip = null;
    target.promoRedemptionDeets = null;
  }
}
