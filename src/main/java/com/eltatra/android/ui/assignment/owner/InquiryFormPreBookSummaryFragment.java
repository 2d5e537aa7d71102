/*
 * Shows the final review screen for a walking-style inquiry before it is booked, filling cards for
 * pricing, walks, location, schedule, promotions and payment from the form data that callbacks
 * supplies. onCreate injects the data clients, and onCreateView binds the views and runs each
 * setup step once. onResume attaches the promo listener and refreshes payment and promo balance;
 * onPause detaches the listener again. Pricing comes from an Rx pricing summary with a locally
 * computed fallback, while payment and promo data arrive through bolts Tasks whose continuations
 * run on the UI thread executor. Booking is gated only on the payments client reporting a valid
 * payment.
 */
package com.eltatra.android.ui.assignment.owner;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.api.DisplayableText;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.ui.CardHeader;
import com.eltatra.android.ui.assignment.AssignmentDataClient;
import com.eltatra.android.ui.assignment.InquiryPayoutAdapter;
import com.eltatra.android.ui.payments.PaymentsDataClient;
import com.eltatra.android.ui.payments.PromoEntryView;
import com.eltatra.android.ui.payments.PromoListDialog;
import com.eltatra.android.ui.pet.PetHelper;
import com.eltatra.android.ui.views.AvatarStack;
import com.eltatra.android.ui.widgets.DetailLineView;
import com.eltatra.android.ui.widgets.ExpandableParagraphLineView;
import com.eltatra.android.ui.widgets.FormToolTip;
import com.eltatra.android.ui.widgets.ServiceScheduleRow;
import com.eltatra.android.ui.widgets.ValidationForm;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.AssignmentConfig;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.LineItem;
import com.eltatra.api.models.MarketOffering;
import com.eltatra.api.models.PersonAddress;
import com.eltatra.api.models.PersonSummaryWithPrivateData;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Price;
import com.eltatra.api.models.payments.PaymentMethod;
import com.eltatra.api.models.payments.PaymentType;
import com.eltatra.api.models.payments.PromoPaymentMethod;
import com.eltatra.api.models.payments.WalletPaymentMethod;
import com.eltatra.api.responses.PaymentMethods;
import com.eltatra.api.urls.BaseUrl;

import java.util.List;

import javax.inject.Inject;

/**
 * Serves as its own PromoEntryView.Listener while resumed, and as a ValidationForm whose
 * completeness is just the payment check in isFormComplete.
 */
public class InquiryFormPreBookSummaryFragment extends InquiryFormBaseFragment
        implements PromoEntryView.Listener, ValidationForm {

    @Bind(R.id.pre_book_summary_layout)       ViewGroup layout;
    @Bind(R.id.scrolling_content)             NestedScrollView scrollView;
    @Bind(R.id.payment_breakdown)             ViewGroup paymentBreakdownContainer;
    @Bind(R.id.payout_line_items)             RecyclerView payoutLineItemsList;
    @Bind(R.id.payout_total)                  TextView payoutTotal;
    @Bind(R.id.payout_total_price)            TextView payoutTotalValue;
    @Bind(R.id.payout_summary)                ViewGroup payoutSummaryContainer;
    @Bind(R.id.walk_header)                   TextView walkHeader;
    @Bind(R.id.price_per_walk)                TextView pricePerWalk;
    @Bind(R.id.total_header)                  TextView totalHeader;
    @Bind(R.id.total_price)                   TextView totalPrice;
    @Bind(R.id.charge_info_text)              TextView chargeInfoText;
    @Bind(R.id.payment_header)                CardHeader paymentHeader;
    @Bind(R.id.payment)                       DetailLineView payment;
    @Bind(R.id.payment_progress)              View paymentProgress;
    @Bind(R.id.payment_validation)            View paymentValidation;
    @Bind(R.id.promo_balance_text)            DetailLineView promoBalanceView;
    @Bind(R.id.promo_entry_view)              PromoEntryView promoEntryView;
    @Bind(R.id.walks_header)                  CardHeader walksHeader;
    @Bind(R.id.avatar_stack)                  AvatarStack avatarStack;
    @Bind(R.id.pet_names)                     TextView petNames;
    @Bind(R.id.minutes_per_walk)              TextView minutesPerWalk;
    @Bind(R.id.inquiry_pre_book_needs)        DetailLineView inquiryPreBookNeeds;
    @Bind(R.id.triggers_and_notes)            ExpandableParagraphLineView triggersAndNotes;
    @Bind(R.id.location_text)                 ExpandableParagraphLineView locationText;
    @Bind(R.id.schedule_card_header)          CardHeader scheduleCardHeader;
    @Bind(R.id.schedule_summary)              DetailLineView scheduleSummary;
    @Bind(R.id.schedule_view2)                ServiceScheduleRow scheduleView2;
    @Bind(R.id.location_card_header)          CardHeader locationCardHeader;
    @Bind(R.id.home_access_extra)             TextView homeAccessExtra;
    @Bind(R.id.address)                       DetailLineView address;
    @Bind(R.id.btn_book)                      Button bookButton;
    @Bind(R.id.form_tooltip)                  FormToolTip formTooltip;
    @Bind(R.id.promo_redemption_deets)        TextView promoRedemptionDeets;

    /**
     * These are injected in onCreate, so they are null until then and set for every setup step
     * that onCreateView runs.
     */
    @Inject PaymentsDataClient paymentsDataClient;
    @Inject AssignmentDataClient assignmentDataClient;
    @Inject DeepLinkLauncher deepLinkLauncher;
    @Inject Config config;

    private static final String ARG_IS_CONSOLIDATED = "isConsolidated";
    private static final String ARG_SELECTED_TODAY = "selectedToday";

    /**
     * Both default to false and keep that value when the fragment has no arguments. They only
     * decide whether the schedule edit button is hidden.
     */
    private boolean isConsolidated = false;
    private boolean selectedToday = false;

    // region API

    public static InquiryFormPreBookSummaryFragment newInstance(boolean isConsolidated, boolean selectedToday) {
        // The flags travel in the arguments bundle, so they come back with the fragment when the
        // system re-creates it and are read again in onCreateView.
        Bundle bundle = new Bundle();
        InquiryFormPreBookSummaryFragment fragment = new InquiryFormPreBookSummaryFragment();
        bundle.putBoolean(ARG_IS_CONSOLIDATED, isConsolidated);
        bundle.putBoolean(ARG_SELECTED_TODAY, selectedToday);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before onCreateView, which needs paymentsDataClient as soon as
        // setupBookButton calls isFormComplete.
        RoverApplication.component(getContext()).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_walking_inquiry_pre_book_summary, container, false);
        // Views must be bound before any setup call below, because every step writes into bound
        // fields.
        ButterKnife.bind(this, view);

        // The arguments are read before setupSchedule, the only step that uses isConsolidated and
        // selectedToday.
        if (getArguments() != null) {
            isConsolidated = getArguments().getBoolean(ARG_IS_CONSOLIDATED);
            selectedToday = getArguments().getBoolean(ARG_SELECTED_TODAY);
        }

        setupDimissibleView();
        setupPricing();
        setupWalksInfo();
        setupLocationCard();
        setupPromo();
        setupSchedule();
        setupBookButton();
        updateHeader(getString(R.string.review_your_request));

        return view;
    }

    @Override
    protected void updateAnalyticsValues() {
        screenName = "booking-summary";
        pageCategory = "on-demand";
    }

    private void setupDimissibleView() {
        // Quantity 2 selects the plural form of the provider string resource, and both the title
        // and the message embed that plural.
        String walkerPluralName = getResources().getQuantityString(
                callbacks.getFormData().getServiceTypeSlug().getDisplayableText().getProviderString(), 2);
        dismissibleInfoView.setContent(
                getString(R.string.inquiry_messaging_3_title, walkerPluralName),
                getString(R.string.inquiry_messaging_3_message, walkerPluralName),
                "hasDismissedInquiry3"
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is attached only between onResume and onPause, so promo results reach the
        // fragment only while it is resumed. Payment and promo balance are re-read on every
        // resume, which also covers coming back from the page that addPayment opens.
        promoEntryView.setListener(this);

        updatePayment();
        updatePromoBalance();
    }

    @Override
    public void onPause() {
        super.onPause();
        promoEntryView.setListener(null);
    }

    @Override
    public void showPromoMessage(PromoEntryView promoEntryView, boolean success, String message) {
        // The alert is shown over layout, and the balance line is refreshed whatever the outcome.
        // Only a successful promo reruns setupPricing, which resets the pricing cards and requests
        // a new pricing summary.
        PromoEntryView.showPromoAlert(success, message, layout);
        updatePromoBalance();
        promoEntryView.hideSuccessMessage();
        if (success) {
            // update price breakdown
            setupPricing();
        }
    }

    @Override
    public void onEdited(PromoEntryView promoEntryView) {
        // Any edit in the promo entry hides the apply tooltip that setupPromo may have shown.
        formTooltip.setVisibility(View.GONE);
    }

    private void updatePromoBalance() {
        // Sums usable credit across the user's payment methods into one balance line. Wallet
        // methods add their USD available balance and promo methods add their non_redeemable
        // amount, each converted with Float.valueOf; other types are skipped. For example, a
        // wallet of 5 plus one promo of 10 gives 15 with numPromos 1, so the line shows. A wallet
        // of 5 alone leaves numPromos at 0, so the line is hidden.
        paymentsDataClient.getListOfPaymentMethods().onSuccess(getListTask -> {
            float promoBalance = 0f;
            int numPromos = 0;

            PaymentMethods paymentMethods = getListTask.getResult();
            for (PaymentMethod paymentMethod : paymentMethods) {
                if (paymentMethod.type == PaymentType.WALLET) {
                    WalletPaymentMethod walletMethod = (WalletPaymentMethod) paymentMethod;
                    promoBalance += Float.valueOf(walletMethod.getAvailableBalance(WalletPaymentMethod.CurrencyType.USD));
                } else if (paymentMethod.type == PaymentType.PROMO) {
                    PromoPaymentMethod promoMethod = (PromoPaymentMethod) paymentMethod;
                    promoBalance += Float.valueOf(promoMethod.non_redeemable);
                    numPromos ++;
                }
            }

            // The line needs both a positive total and at least one promo method. The plural word
            // in the text is chosen by the promo count.
            if (promoBalance > 0 && numPromos > 0) {
                Price balancePrice = new Price(promoBalance);
                promoBalanceView.setVisibility(View.VISIBLE);
                String promoText = getResources().getQuantityString(R.plurals.promo_lowercase, numPromos);
                promoBalanceView.setText(getString(R.string.promo_balance_applied, promoText, balancePrice.toDecimalString()));
                promoBalanceView.setTextColor(R.color.green_600);
                // Tapping the line fetches the applied promo codes. The same task goes to the
                // common error handler and to AsyncTaskWithDialog before the success continuation
                // is attached.
                promoBalanceView.setOnClickListener(view -> {
                    Task listAppliedPromoCodesTask = paymentsDataClient.getListOfAppliedPromoCodes();
                    ClientHelper.commonErrorResponse(getActivity(), listAppliedPromoCodesTask);
                    AsyncTaskWithDialog.fromTask(getActivity(), listAppliedPromoCodesTask);

                    listAppliedPromoCodesTask.onSuccess(listAppliedPromoCodesTaskResult -> {
                        // The fetch can finish after the activity is gone, so the dialog is built
                        // only for an activity that exists and is not destroyed.
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            // The continuation parameter is a raw Task, so its result is cast to
                            // List for the dialog.
                            PromoListDialog promoListDialog = new PromoListDialog(getActivity(), (List) ((Task) listAppliedPromoCodesTaskResult).getResult());
                            promoListDialog.show();
                        }
                        return null;
                    }, RoverExecutors.UI_THREAD_EXECUTOR());
                });
            } else {
                promoBalanceView.setVisibility(View.GONE);
            }

            return null;
        }, RoverExecutors.UI_THREAD_EXECUTOR());
    }

    // endregion

    // region Private Implementation

    private void setupPricing() {

        InquiryFormData formData = callbacks.getFormData();
        MarketOffering marketOffering = callbacks.getFormData().getMarketOffering();
        DisplayableText displayableText = formData.getServiceTypeSlug().getDisplayableText();

        // The screen starts on the payout summary. paymentFallback switches back to the breakdown
        // only if the pricing request fails.
        paymentBreakdownContainer.setVisibility(View.GONE);
        payoutSummaryContainer.setVisibility(View.VISIBLE);

        // A new adapter is attached on each call, so a rerun after a promo replaces the earlier
        // line items instead of adding to them.
        InquiryPayoutAdapter inquiryPayoutAdapter = new InquiryPayoutAdapter();
        payoutLineItemsList.setAdapter(inquiryPayoutAdapter);

        // The result is observed on the main thread so its callbacks can touch views, and the
        // subscription is kept in compositeDisposable. On success the adapter gets the line items,
        // and the payout line supplies both the total's title and its value.
        compositeDisposable.add(inquiryFormPresenter.getPricingSummary(callbacks.getFormData())
                .observeOn(roverSchedulers.mainThread())
                .subscribe(providerPayout -> {

                    inquiryPayoutAdapter.setLineItems(providerPayout.getLineItems());

                    LineItem localPayout = providerPayout.getPayout();

                    payoutTotal.setText(localPayout.getTitle());
                    payoutTotalValue.setText(localPayout.getValue());
                },
                throwable -> paymentFallback(formData, marketOffering, displayableText)));

        // The charge note does not wait for the request. It is set on every call using the
        // singular service short name.
        chargeInfoText.setText(getString(
                R.string.charge_info_text,
                getResources().getQuantityString(displayableText.getShortNameLowercase(),
                        1))
        );
    }

    private void paymentFallback(@NonNull final InquiryFormData formData, @NonNull final MarketOffering
            marketOffering, @NonNull final DisplayableText serviceTypeDisplayableText) {

        // These visibilities are the reverse of setupPricing's initial state, so only the local
        // breakdown shows.
        paymentBreakdownContainer.setVisibility(View.VISIBLE);
        payoutSummaryContainer.setVisibility(View.GONE);

        int numPets = callbacks.getFormData().getPets().size();
        // Only the slug potty_break picks the potty-break header; every other offering uses the
        // walk header.
        int priceHeaderRes = marketOffering.getSlug().equals("potty_break") ? R.string.potty_break_price_header : R.string.walk_price_header;

        walkHeader.setText(getString(priceHeaderRes,
                getResources().getQuantityString(serviceTypeDisplayableText.getShortName(),
                        1),
                marketOffering.getDurationInMins(),
                numPets,
                getResources().getQuantityString(R.plurals.pets, numPets)));

        // calculateTotalPricePerWalk returns one walk's price with the pet count already taken
        // into account.
        Price pricePerSingleWalk = paymentsDataClient.calculateTotalPricePerWalk(marketOffering, numPets);

        // for "later" bookings, there should say "/each"
        String perWalkDisplayPrice = getString(R.string.dollars, pricePerSingleWalk.toDecimalString());
        // Time frames other than LATER keep the plain dollars string built just above.
        if (formData.getTimeFrame() == Inquiry.TimeFrame.LATER) {
            perWalkDisplayPrice = getString(R.string.dollars_each, pricePerSingleWalk.toDecimalString());
        }

        pricePerWalk.setText(perWalkDisplayPrice);

        int totalNumWalks = callbacks.getFormData().getTotalNumWalks();
        String totalDisplayName = getString(R.string.total_header, totalNumWalks,
                getResources().getQuantityString(serviceTypeDisplayableText.getShortNameLowercase(),
                        totalNumWalks));
        // RECURRING swaps in the weekly header. The count and the plural word are the same as in
        // the default header.
        if (formData.getTimeFrame() == Inquiry.TimeFrame.RECURRING) {
            totalDisplayName = getString(R.string.weekly_total_header, totalNumWalks,
                    getResources().getQuantityString(serviceTypeDisplayableText.getShortNameLowercase(),
                            totalNumWalks));
        }
        totalHeader.setText(totalDisplayName);

        // The total is the per-walk price times the number of walks; for example, 20.00 per walk
        // for 3 walks gives 60.00. No promo is applied in this path.
        Price pricePerAllWalks = new Price(pricePerSingleWalk.getFloatValue() * totalNumWalks);
        totalPrice.setText(getString(R.string.dollars, pricePerAllWalks.toDecimalString()));

    }

    private void setupWalksInfo() {

        InquiryFormData formData = callbacks.getFormData();
        DisplayableText displayableText = formData.getServiceTypeSlug().getDisplayableText();

        petNames.setText(PetHelper.petNames(formData.getPets(), true));

        MarketOffering marketOffering = callbacks.getFormData().getMarketOffering();
        // The same slug test as in paymentFallback chooses between potty-break and walk wording
        // for the duration.
        int minutesPerWalkHeaderRes = marketOffering.getSlug().equals("potty_break") ? R.string.minutes_per_potty_break : R.string.minutes_per_walk;

        minutesPerWalk.setText(getString(minutesPerWalkHeaderRes,
                marketOffering.getDurationInMins(),
                getResources().getQuantityString(displayableText.getShortNameLowercase(),
                        1)));

        inquiryPreBookNeeds.setText(getString(R.string.inquiry_pre_book_needs,
                getResources().getQuantityString(displayableText.getProviderStringLowercase(),
                        1)));

        // Guava's Lists.transform returns a lazy view, so getIcon runs for each pet when the list
        // is read, not here.
        List<String> urls = Lists.transform(formData.getPets(), Pet::getIcon);
        avatarStack.setImageUrls(urls);

        // Only when behavior and notes are both null or empty does the placeholder show and the
        // row get disabled. If only one of them is present, a missing behavior is passed through
        // as it is and a missing note is left out.
        if (Strings.isNullOrEmpty(formData.getPetBehavior()) && Strings.isNullOrEmpty(formData.getAdditionalNotes())) {
            triggersAndNotes.setParagraphs(getString(R.string.no_walk_instructions,
                    getResources().getQuantityString(displayableText.getShortNameLowercase(),
                            1)));
            triggersAndNotes.setEnabled(false);
        } else {
            triggersAndNotes.setParagraphs(formData.getPetBehavior(),
                    Strings.isNullOrEmpty(formData.getAdditionalNotes()) ? null
                            : getString(R.string.additional_requests, formData.getAdditionalNotes()));
            triggersAndNotes.setEnabled(true);
        }
        // Tapping the row expands or collapses its paragraphs, while the walks header button opens
        // the editor keyed editorWalks.
        triggersAndNotes.setOnClickListener(v -> triggersAndNotes.toggle());

        walksHeader.setButtonListener(view -> callbacks.showEditor("editorWalks"));
    }

    private void setupLocationCard() {

        locationCardHeader.setButtonListener(view -> callbacks.showEditor("editorLocation"));

        // The address line is filled only when the signed-in person's summary, its private data
        // and its home are all present. Otherwise the view keeps its layout text.
        PersonSummaryWithPrivateData self = getRoverData().getSelf();
        if (self != null && self.private_data != null && self.private_data.home != null) {
            String addressOneLine = RoverTextUtils.getSingeLineAddress(PersonAddress.toAddress(self.private_data.home));
            address.setText(addressOneLine);
        }

        // Home access and pet location are passed unchecked as the two paragraphs of the
        // expandable row.
        locationText.setParagraphs(callbacks.getFormData().getHomeAccess(),
                callbacks.getFormData().getPetLocation());
        locationText.setOnClickListener(v -> locationText.toggle());

        homeAccessExtra.setText(RoverTextUtils.getHomeAccessExtra(getResources(), callbacks.getFormData().getServiceTypeSlug()));
    }

    private void setupSchedule() {
        InquiryFormData formData = callbacks.getFormData();
        DisplayableText displayableText = formData.getServiceTypeSlug().getDisplayableText();

        // If the user selected today but chose a later time frame, the schedule can't be edited here.
        if (isConsolidated && formData.getTimeFrame() == Inquiry.TimeFrame.LATER && selectedToday) {
            scheduleCardHeader.setButtonVisibility(View.GONE);
        } else {
            // In every other case the button is shown and opens the editor keyed editorSchedule.
            scheduleCardHeader.setButtonVisibility(View.VISIBLE);
            scheduleCardHeader.setButtonListener(view -> callbacks.showEditor("editorSchedule"));
        }

        // This chain runs after the button setup, so NOW hides the edit button even when the
        // branch above made it visible. A time frame outside these three leaves the schedule view
        // and the summary untouched.
        if (formData.getTimeFrame() == Inquiry.TimeFrame.NOW) {
            scheduleView2.showAsapSchedule();
            String dates = getResources().getQuantityString(displayableText.getShortNameLowercase(), 1);
            scheduleSummary.setText(getString(R.string.schedule_summary_asap, dates));
            scheduleCardHeader.setButtonVisibility(View.GONE);
        } else if (formData.getTimeFrame() == Inquiry.TimeFrame.LATER) {
            scheduleView2.showLaterSchedule(formData.getTimesPerDate(), formData.getStayDates().toShortDateList(), formData.getServiceTypeSlug());
            // The count is read back from the schedule view after showLaterSchedule fills it, so
            // these two calls must stay in this order. That count sets the summary's plural and
            // the service word.
            int numberOfWalks = scheduleView2.getTimeCount();
            String dates = getResources().getQuantityString(displayableText.getShortNameLowercase(), numberOfWalks);
            scheduleSummary.setText(getResources().getQuantityString(R.plurals.schedule_summary_later, numberOfWalks, numberOfWalks, dates));
        } else if (formData.getTimeFrame() == Inquiry.TimeFrame.RECURRING) {
            scheduleView2.showRecurringSchedule(formData.getTimesPerDay(), formData.getDays());
            int numberOfWalks = scheduleView2.getTimeCount();
            String dates = getResources().getQuantityString(displayableText.getShortNameLowercase(), numberOfWalks);
            // The recurring summary also includes the start date, formatted as a short date.
            String startDate = uiDates.format(callbacks.getFormData().getStartDate(), DisplayFormat.DateShort);
            scheduleSummary.setText(getResources().getQuantityString(R.plurals.schedule_summary_recurring, numberOfWalks, numberOfWalks, dates, startDate));
        }
    }

    private void setupBookButton() {
        // The button stays enabled so every tap reaches book, which reports a missing payment.
        // updateBookButton only sets the activated state from isFormComplete.
        bookButton.setOnClickListener(view -> book());
        updateBookButton();
    }

    private void updateBookButton() {
        bookButton.setEnabled(true);
        bookButton.setActivated(isFormComplete(false, null));
        InquiryFormData formData = callbacks.getFormData();
        // The label pluralises the service short name by the total walk count.
        bookButton.setText(getString(R.string.book_assignment_service,
                getResources().getQuantityString(
                        callbacks.getFormData().getServiceTypeSlug().getDisplayableText().getShortName(),
                        formData.getTotalNumWalks())));
    }

    private void book() {
        // Completeness is checked again at tap time; the activated state set earlier is not
        // consulted.
        if (isFormComplete(false, null)) {
            paymentValidation.setVisibility(View.GONE);
            // With the hybrid rollout flag on, booking waits for a non-cancelable confirmation
            // dialog whose two buttons each send their own analytic event, and only the positive
            // button calls callbacks.next. With the flag off, next is called at once.
            if (config.isEnabled(FeatureFlag.ROLLOUT_REQUESTER_HYBRID_DOG_WALKING)) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.booking_confirmation_title)
                        .setMessage(getString(R.string.booking_confirmation_message, getResources().getQuantityString(callbacks.getFormData().getServiceTypeSlug().getDisplayableText().getProviderStringLowercase(), 1)))
                        .setPositiveButton(R.string.book_now, (dialog, which) -> {
                            dialog.dismiss();
                            new AnalyticEvent(AnalyticEvent.Type.AssignmentConfirmationBook).send();
                            callbacks.next();
                        })
                        .setCancelable(false)
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                            dialog.cancel();
                            new AnalyticEvent(AnalyticEvent.Type.AssignmentConfirmationCancel).send();

                        }).create().show();
            } else {
                callbacks.next();
            }
        } else {
            // An incomplete form shows the payment validation view and asks the scroll view to
            // bring the payment row into view, passing the scroll view's direct child as the
            // container of that row.
            paymentValidation.setVisibility(View.VISIBLE);
            scrollView.requestChildFocus(scrollView.getChildAt(0), payment);
        }
    }

    @Override
    public boolean isFormComplete(boolean showValidations, final List<View> invalidViews) {
        // Only a result equal to Boolean.TRUE counts as valid, so the answer is whatever the
        // payments client reports at call time.
        return paymentsDataClient.doesUserHaveValidPayment() == Boolean.TRUE;
    }

    private void setupPromo() {
        // showDefaultPromoIfAvail both decides whether a default promotion exists for the service
        // type and shows it. Only a true result sets up the tooltip and the terms link.
        if (promoEntryView.showDefaultPromoIfAvail(callbacks.getFormData().getServiceType())) {
            // get promotion, anchor tooltip and show rules details dialog
            AssignmentConfig.Promotion promo = promoEntryView.getPromotion(callbacks.getFormData().getServiceType());
            View anchor = promoEntryView.findViewById(R.id.btn_apply_promo_code);
            // The tooltip anchors to the end-bottom corner of the promo entry's apply button,
            // pulled in by a negative twelve-dp inset.
            formTooltip.setAnchor(anchor, Gravity.END | Gravity.BOTTOM);
            formTooltip.setVisibility(View.VISIBLE);
            formTooltip.setAdditionalInset(-(int) getResources().getDimension(R.dimen.twelve_dp));
            View applyPopupView = LayoutInflater.from(getContext()).inflate(R.layout.tooltip_apply, formTooltip, false);
            TextView applyTitle = applyPopupView.findViewById(R.id.title);
            applyTitle.setText(promo.text.applyPopupTitle);
            formTooltip.setContent(applyPopupView, "");
            // show detail terms dialog
            String detailText = "* " + promo.text.promoTermsTitle;
            SpannableString spanString = new SpannableString(detailText);
            UnderlineSpan foregroundColorSpan = new UnderlineSpan();
            // The underline covers the whole string, from 0 to its length, including the leading
            // asterisk.
            spanString.setSpan(foregroundColorSpan, 0, detailText.length(), 0);
            promoRedemptionDeets.setText(spanString);
            promoRedemptionDeets.setVisibility(View.VISIBLE);
            // Tapping the terms line opens a dialog with the promotion's terms title and
            // description, closed with OK.
            promoRedemptionDeets.setOnClickListener(view -> {
                new AlertDialog.Builder(getActivity())
                        .setTitle(promo.text.promoTermsTitle)
                        .setMessage(promo.getDescription())
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
            });
        } else {
            // Without a default promotion the tooltip stays hidden, and the terms line keeps its
            // layout visibility.
            formTooltip.setVisibility(View.GONE);
        }
    }

    private void updatePayment() {
        // The first check uses what the payments client already reports. Only if that is not valid
        // does the code show the checking state, call getDefaultPaymentValid with true and then
        // check again.
        boolean hasValidPayment = paymentsDataClient.doesUserHaveValidPayment() == Boolean.TRUE;
        if (hasValidPayment) {
            displayCard();
        } else {
            displayCheckingCard();
            paymentsDataClient.getDefaultPaymentValid(true).continueWith(task -> {
                // A failed check shows the retry row, and tapping it runs updatePayment again.
                if (task.isFaulted()) {
                    displayCardError();
                    return null;
                }
                boolean hasValidPaymentAfterCheck = paymentsDataClient.doesUserHaveValidPayment() == Boolean.TRUE;
                if (hasValidPaymentAfterCheck) {
                    displayCard();
                } else {
                    displayAddCard();
                }
                return null;
            }, RoverExecutors.UI_THREAD_EXECUTOR());
        }
        // This runs before the async check finishes. displayCard and displayAddCard call
        // updateBookButton again once the outcome is known.
        updateBookButton();
    }

    private void displayCard() {
        // With a valid payment, the header button leads to addPayment and the row itself takes no
        // clicks.
        paymentHeader.setButtonVisibility(View.VISIBLE);
        paymentHeader.setButtonListener(view -> addPayment());

        payment.setOnClickListener(null);
        paymentValidation.setVisibility(View.GONE);
        // The default method is fetched with false, unlike the true used in updatePayment. Its
        // description is written on the UI thread, and the progress view is hidden only inside
        // this continuation.
        paymentsDataClient.getDefaultPaymentValid(false).onSuccess(getDefaultPaymentTask -> {
            PaymentMethod method = getDefaultPaymentTask.getResult();
            paymentProgress.setVisibility(View.GONE);
            payment.setText(RoverTextUtils.getPaymentMethodDescription(getContext(), method));
            payment.setTextColor(R.color.text_primary);
            payment.setSubtext(getString(R.string.charged_after_each_walk_begins,
                    getResources()
                            .getQuantityString(
                                    callbacks.getFormData().getServiceTypeSlug().getDisplayableText().getShortNameLowercase(), 1)));
            payment.setOnClickListener(null);
            return null;
        }, RoverExecutors.UI_THREAD_EXECUTOR());
        updateBookButton();
    }

    private void displayCardError() {
        // The error state hides the header button and turns the payment row into a retry action.
        paymentHeader.setButtonVisibility(View.GONE);
        paymentProgress.setVisibility(View.GONE);
        payment.setTextColor(R.color.primary_1_enabled_selector);
        payment.setText(R.string.retry_load_payment);
        payment.setSubtext(R.string.payment_read_failure);
        payment.setOnClickListener(view -> updatePayment());
    }

    private void displayCheckingCard() {
        paymentHeader.setButtonVisibility(View.GONE);
        // While the check is pending, progress shows, the row's text and subtext are cleared and
        // its click is removed.
        paymentProgress.setVisibility(View.VISIBLE);
        payment.setText("");
        payment.setSubtext("");
        payment.setOnClickListener(null);
        paymentValidation.setVisibility(View.GONE);
    }

    private void displayAddCard() {
        // With no valid payment, tapping the row leads to addPayment, and the book button's
        // activated state is refreshed.
        paymentHeader.setButtonVisibility(View.GONE);
        paymentProgress.setVisibility(View.GONE);
        payment.setText(R.string.add_a_credit_card);
        payment.setTextColor(R.color.primary_1_enabled_selector);
        payment.setSubtext((String) null);
        payment.setOnClickListener(view -> addPayment());
        updateBookButton();
    }

    private void addPayment() {
        // Fetches API metadata to get the embedded payment-methods URL, then opens that URL
        // through the deep link launcher with no transition animation.
        Task<BaseUrl> getMetaTask = assignmentDataClient.startGetApiMeta();
        getMetaTask.onSuccess(task -> {
            // The payments client is reset before the page opens, and onResume calls updatePayment
            // again when the user returns.
            paymentsDataClient.reset();
            BaseUrl metadata = task.getResult();
            String url = (String) metadata.getConstants().get("EMBEDDED_PAYMENT_METHODS_URL");
            deepLinkLauncher.launch(getActivity(), url);
            getActivity().overridePendingTransition(0, 0);
            return null;
        }, RoverExecutors.UI_THREAD_EXECUTOR());
        // The same task is handed to AsyncTaskWithDialog.fromTask after its continuation is
        // attached.
        AsyncTaskWithDialog.fromTask(getContext(), getMetaTask);
    }

    // endregion
}
