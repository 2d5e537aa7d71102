/*
 * Shows one inquiry's details in a full-screen dialog fragment, built from an inquiry URL passed
 * through newInstance. onCreate injects collaborators from the hosting activity's component, and
 * onCreateView inflates the layout and binds the view fields. onResume either redraws from an
 * inquiry already held in the inquiry field or calls refreshData. refreshData first shows the
 * locally stored copy, then fetches the inquiry and the assignment pricing and redraws on the UI
 * thread. updateUI runs a fixed series of update steps; each step shows, hides or fills one
 * section from the shared inquiry and assignmentPricing fields.
 */
package com.eltatra.android.ui.assignment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.Toolbar;

import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.react.bridge.UiThreadUtil;
import com.google.common.base.Strings;
import com.eltatra.android.R;
import com.eltatra.android.ReactNativeActivity;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.api.DisplayableText;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.ui.FullScreenDialogFragment;
import com.eltatra.android.ui.assignment.cancel.CancelInquiryEntryUIController;
import com.eltatra.android.ui.conversation.CareInstructionDialog;
import com.eltatra.android.ui.conversation.ConversationActivityComponent;
import com.eltatra.android.ui.home.NavBarActivity;
import com.eltatra.android.ui.profile.builders.views.ProfilePetView;
import com.eltatra.android.ui.views.EmergencyCardView;
import com.eltatra.android.ui.widgets.CallSettingsView;
import com.eltatra.android.ui.widgets.DetailLineView;
import com.eltatra.android.ui.widgets.ServiceScheduleRow;
import com.eltatra.android.utils.EmergencyContact;
import com.eltatra.android.utils.MapsHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.assignment.ProviderPayoutLayout;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.dates.ServiceDateTime;
import com.eltatra.api.dates.ServiceDayTime;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.models.Address;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.AssignmentPricing;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.Inbox;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.LineItem;
import com.eltatra.api.models.MarketOffering;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Price;
import com.eltatra.api.models.ProviderPayout;
import com.eltatra.api.models.StayStatus;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Dialog that shows details of an Inquiry.
 */
public class InquiryDetailsDialog extends FullScreenDialogFragment {

    /**
     * Bundle key under which newInstance stores the URL and refreshData reads it back.
     */
    private static final String ARG_INQUIRY_URL = "inquiryUrl";

    @Inject
    EmergencyContact emergencyContact;

    @Inject
    AssignmentDataClient assignmentDataClient;

    @Inject
    RoverData roverData;

    @Inject
    DetailsDialogPresenter presenter;

    @Inject
    NetworkConnection networkConnection;

    /**
     * Resolved with get() on each use and passed to inquiry.isRequester, so sections meant only
     * for the provider are hidden when the current user made the request.
     */
    @Inject
    Provider<ApiKey> apiKey;

    @Inject
    ExperimentClient experimentClient;

    @Inject
    protected Config config;

    @Inject
    CancelInquiryEntryUIController cancelUI;

    @Inject
    UIDates uiDates;

    // Field exposed for tests.
    @VisibleForTesting Inquiry inquiry;
    /**
     * Stays null until the pricing request in refreshData succeeds; updateLegacyPriceLine hides
     * the price line while it is null.
     */
    private AssignmentPricing assignmentPricing;

    /**
     * This and the following view fields are filled by ButterKnife.bind in onCreateView and are
     * null before that call.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.inquiry_card)
    InquiryInstructionsCardView inquiryCard;

    @Bind(R.id.visor)
    TextView visor;

    @Bind(R.id.payoutLineItemContainer)
    LinearLayout payoutLineItemContainer;

    @Bind(R.id.detail_price)
    DetailLineView priceLine;

    @Bind(R.id.detail_address)
    DetailLineView addressLine;

    @Bind(R.id.pets_line)
    DetailLineView petsLine;

    @Bind(R.id.pets_list)
    ViewGroup petsList;

    @Bind(R.id.start_date)
    DetailLineView startDate;

    @Bind(R.id.detail_schedule)
    DetailLineView scheduleLine;

    @Bind(R.id.inquiry_schedule_view)
    ServiceScheduleRow scheduleView;

    @Bind(R.id.call_settings_card)
    View callSettingsCard;

    @Bind(R.id.call_settings_view)
    CallSettingsView callSettingsView;

    @Bind(R.id.emergency_hotline_card)
    View emergencyCallCard;

    @Bind(R.id.cancel_action)
    Button cancelAction;

    /**
     * Keeping the URL in the arguments bundle rather than a field lets the fragment find it again
     * when Android recreates it from saved state.
     */
    public static InquiryDetailsDialog newInstance(String inquiryUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_INQUIRY_URL, inquiryUrl);
        InquiryDetailsDialog fragment = new InquiryDetailsDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds the grooming icon and the presenter's grooming date and time as subtext to the schedule
     * line, whose main text updateSchedule has already set. The change is wrapped in a UI-thread
     * runnable.
     */
    private void setGroomingRow() {
        UiThreadUtil.runOnUiThread(() -> {
            scheduleLine.setLeftIcon(R.drawable.ic_grooming);
            scheduleLine.setSubtext(presenter.getDateTimeForGrooming(inquiry));
        });
    }

    /**
     * The requester and the address are each taken from the first conversation when it has them,
     * otherwise from the inquiry itself. For example, with a conversation but no stay_meta, the
     * name still comes from the conversation while the address comes from getInquiryAddress.
     */
    private void updateAddressLine() {
        if (inquiry != null) {
            addressLine.setVisibility(View.VISIBLE);
            Conversation conversation = inquiry.getFirstConversation();
            Person requester = conversation != null ? conversation.requester : null;
            if (requester == null) {
                requester = inquiry.getRequester();
            }
            Address requesterAddress = conversation != null && conversation.stay_meta != null ? conversation.stay_meta.requester_location : null;
            if (requesterAddress == null) { // fallback if we don't have a conversation for this inquiry
                requesterAddress = inquiry.getInquiryAddress();
            }
            if (requester != null) {
                addressLine.setText(this.getString(R.string.at_X_home, requester.first_name));
            } else {
                addressLine.setText(R.string.home);
            }
            if (requesterAddress != null) {
                String addressText = RoverTextUtils.getMultilineAddress(requesterAddress);
                addressLine.setSubtext(addressText);
                // only open map view if complete address is provided
                addressLine.setTag(requesterAddress);
                // The listener reads the address back from the view's tag at click time, so a
                // later call that stores a different address changes what the map shows.
                if (Address.isComplete(requesterAddress)) {
                    addressLine.setOnClickListener(view -> {
                        Address address = (Address) view.getTag();
                        if (address != null) {
                            MapsHelper.showAddressOnExternalMap(getContext(), address);
                        }
                    });
                }
            } else {
                addressLine.setSubtext(R.string.address_not_available);
                // Clears any earlier listener so tapping the row no longer opens a map once the
                // address is gone.
                addressLine.setOnClickListener(null);
            }
        } else {    // hide the location row until we can find the home address
            addressLine.setVisibility(View.GONE);
        }
    }

    /**
     * The card is shown only to a non-requesting user when the inquiry has a first conversation,
     * since that conversation is what the settings view is bound to.
     */
    private void updateCallSettings() {
        if (inquiry == null || inquiry.getFirstConversation() == null
                || inquiry.isRequester(apiKey.get())) {
            callSettingsCard.setVisibility(View.GONE);
        } else {
            callSettingsCard.setVisibility(View.VISIBLE);
            callSettingsView.setConversation(inquiry.getFirstConversation());
        }
    }

    /**
     * Expects inquiry to be set, because the visibility check below reads inquiry.inbox directly.
     */
    private void updateCancel() {
        cancelUI.setAssignmentUnit(inquiry);
        cancelAction.setOnClickListener(v -> {
            // Checked at click time because refreshData can replace the inquiry field after this
            // listener is attached.
            if (inquiry != null) {
                cancelUI.openCancellationFlow("inquiry-summary",
                        inquiry.getCancellableUrl(),
                        inquiry.url,
                        ServiceTypeFromSlug.getServiceTypeSlug(inquiry));
            }
        });
        // Compares the inbox's apiName strings, so cancelling is offered in every inbox except
        // past and archived.
        if (Inbox.PAST.apiName.equals(inquiry.inbox.apiName) || Inbox.ARCHIVED.apiName.equals(inquiry.inbox.apiName)) {
            cancelAction.setVisibility(View.GONE);
        } else {
            cancelAction.setVisibility(View.VISIBLE);
            cancelAction.setText(getString(R.string.cancel_booking));
        }
    }

    /**
     * Only recurring inquiries show a start date, namely the long-form date of the first
     * date-time. When that list is empty the line is made visible but its text is left as it was.
     */
    private void updateDateLine() {
        if (inquiry != null && inquiry.getTimeFrame() == Inquiry.TimeFrame.RECURRING) {
            startDate.setVisibility(View.VISIBLE);
            List<ServiceDateTime> dateTimes = inquiry.getDateTimes();
            if (dateTimes.size() > 0) {
                ShortDate shortDate = dateTimes.get(0).getDate();
                String date = uiDates.format(shortDate, DisplayFormat.DateLong);
                startDate.setText(getString(R.string.starts_on, date));
            }
        } else {
            startDate.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the inquiry, possibly null, to the instructions card, which draws its own content
     * from it.
     */
    private void updateInstructions() {
        inquiryCard.setInquiry(inquiry);
    }

    /**
     * Show the per-unit payout when no {@link ProviderPayout} is available.
     */
    private void updateLegacyPriceLine() {
        // The singular service name is taken from the plural resource with quantity 1 and is used
        // by both the title and the subtext below.
        DisplayableText displayableText = ServiceTypeFromSlug.getServiceTypeSlug(inquiry).getDisplayableText();
        String serviceTypeSingular = getResources().getQuantityString(displayableText.getShortNameLowercase(), 1);
        // Hidden when there is no inquiry, when pricing has not arrived, or when the viewer is the
        // requester.
        if (inquiry == null || assignmentPricing == null || inquiry.isRequester(apiKey.get())) {
            priceLine.setVisibility(View.GONE);
        } else {
            priceLine.setVisibility(View.VISIBLE);
            Price payout = inquiry.getPerUnitPayout();
            if (payout == null) {
                priceLine.setText(R.string.payout_not_available);
            } else if (inquiry.getTimeFrame() == Inquiry.TimeFrame.NOW) {
                priceLine.setText(getString(R.string.amount_payout, payout.toDecimalString()));
            } else {
                priceLine.setText(getString(R.string.payout_per_service, payout.toDecimalString(), serviceTypeSingular));
            }
            priceLine.setSubtext(getString(R.string.paid_after_service, serviceTypeSingular));
        }
    }

    /**
     * Shows the pet count, wires the care-instruction icon, and rebuilds one profile row per pet.
     */
    @VisibleForTesting
    private void updatePets() {
        if (inquiry != null) {
            petsLine.setVisibility(View.VISIBLE);
            List<Pet> pets = inquiry.pets;
            // A null pets list counts as zero, so the plural reads as no pets and the loop below
            // adds no rows.
            int count = pets == null ? 0 : pets.size();
            String petsText = getResources().getQuantityString(R.plurals.pets_count, count, count);
            petsLine.setText(petsText);

            // When the inquiry has a conversation, the pets line's right icon opens the care instructions.
            if (inquiry.getFirstConversation() != null) {
                petsLine.setRightIconListener(v -> {
                    // The exposure is reported before the group check, so each tap counts toward
                    // the experiment. Users in the variant group get the React Native
                    // care-instruction screen; everyone else gets the native dialog.
                    experimentClient.report(Experiment.Definition.PET_CARE_INSTRUCTIONS);
                    if (config.isInGroup(Experiment.Definition.PET_CARE_INSTRUCTIONS, "variant")) {
                        Intent i = ReactNativeActivity.newCareInstructionIntent(getRoverActivity(), inquiry.getFirstConversation().pets);
                        ReactNativeActivity.startActivity(getRoverActivity(), i);
                    } else {
                        CareInstructionDialog careInstructionDialog = new CareInstructionDialog(getActivity(), inquiry.getFirstConversation());
                        // Closing the dialog sends the inquiry-summary page view again, since the
                        // user returns to this screen.
                        careInstructionDialog.setOnDismissListener(dialog -> AnalyticEvent.sendPageView("inquiry-summary", "inbox"));
                        careInstructionDialog.show();
                    }
                });
            }
            // Redraw pets
            petsList.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (int i = 0; i < count; i++) {
                Pet pet = inquiry.pets.get(i);
                ProfilePetView view = (ProfilePetView) inflater.inflate(R.layout.profile_view_pet, petsList, false);
                // Each inflated pet view gets its dependencies from the application component
                // before bind fills it.
                RoverApplication.component(getContext()).inject(view);
                view.bind(pet);
                petsList.addView(view);
                // The lambda captures this iteration's pet, so each row opens the profile of its
                // own pet.
                view.setOnClickListener(view1 -> {
                    Intent petProfileIntent = ReactNativeActivity.newPetProfileIntent(
                            getContext(),
                            pet
                    );
                    ReactNativeActivity.startActivity(getContext(), petProfileIntent);
                });
            }
        } else {
            petsLine.setVisibility(View.GONE);
        }
    }

    /**
     * Payout details from the server take priority; the per-unit legacy line is used only when the
     * inquiry carries no ProviderPayout.
     */
    private void updatePricingInfo() {
        if (inquiry.getProviderPayout() != null) {
            updateProviderPayout(inquiry.getProviderPayout());
        } else {
            updateLegacyPriceLine();
        }
    }

    /**
     * Update the pricing information using details from {@link ProviderPayout}.
     *
     * @param providerPayout provider payout data
     */
    private void updateProviderPayout(@NonNull ProviderPayout providerPayout) {
        // The payout item fills the summary price line, and the line items are then redrawn as
        // separate rows beneath it.
        final LineItem payout = providerPayout.getPayout();

        priceLine.setVisibility(View.VISIBLE);
        priceLine.setText(payout.getTitle());
        priceLine.setSubtext(payout.getSubtitle());
        priceLine.setRightText(payout.getValue());

        // Clearing first keeps repeated updateUI calls from stacking duplicate rows; the container
        // is hidden when there are no line items.
        payoutLineItemContainer.removeAllViews();
        payoutLineItemContainer.setVisibility(providerPayout.getLineItems().size() > 0 ?
                View.VISIBLE : View.GONE);
        for (LineItem lineItem : providerPayout.getLineItems()) {
            View lineItemView = getLayoutInflater().inflate(
                    R.layout.details_line_item_view,
                    payoutLineItemContainer,
                    false /* attachToRoot */
            );

            final TextView titleView = lineItemView.findViewById(R.id.title);
            final TextView subtitleView = lineItemView.findViewById(R.id.subtitle);
            final TextView valueView = lineItemView.findViewById(R.id.value);

            titleView.setText(lineItem.getTitle());

            subtitleView.setText(lineItem.getSubtitle());
            // An empty or null subtitle is collapsed so the row does not keep blank space for it.
            subtitleView.setVisibility(Strings.isNullOrEmpty(lineItem.getSubtitle())
                    ? View.GONE : View.VISIBLE);

            valueView.setText(lineItem.getValue());

            // The icon key is looked up as a drawable resource name at runtime; a name with no
            // matching drawable resolves to id 0.
            if (!Strings.isNullOrEmpty(lineItem.getIconKey())) {
                ((ImageView) lineItemView.findViewById(R.id.icon)).setImageResource(
                        getResources().getIdentifier(
                                lineItem.getIconKey(),
                                "drawable",
                                requireContext().getPackageName()
                        ));
            }
            payoutLineItemContainer.addView(lineItemView);
        }
    }

    /**
     * Fills the schedule row and its summary line according to the inquiry's time frame. The
     * detailed schedule view is shown only when there is more than one date or day entry. The
     * summary states the number of services and the duration in minutes.
     */
    private void updateSchedule() {
        final MarketOffering marketOffering = this.inquiry.getMarketOffering();
        this.scheduleView.setMarketOffering(marketOffering);
        // The duration in minutes goes into every summary string below, for example "1 walk, 30
        // mins" for NOW.
        int duration = this.inquiry.getMarketOfferingDurationInMinutes();
        DisplayableText displayableText = ServiceTypeFromSlug.getServiceTypeSlug(this.inquiry).getDisplayableText();
        switch (this.inquiry.getTimeFrame()) {
            case NOW:
                scheduleView.showAsapSchedule();
                scheduleView.show();
                String serviceTypeSingular = getResources().getQuantityString(displayableText.getShortNameLowercase(), 1);
                // NOW is always a single service, so quantity 1 selects the singular forms of both
                // plurals.
                scheduleLine.setText(getResources().getQuantityString(R.plurals.services_total_with_mins, 1, 1, serviceTypeSingular, duration));
                if (presenter.isGroomingAndIsPhase2Enabled(inquiry)) {
                    setGroomingRow();
                }
                break;
            case LATER:
                boolean flexibilityFlagEnabled = config.isEnabled(FeatureFlag.ROLLOUT_GROOMING_OWNER_FLEXIBILITY) && ServiceTypeFromSlug.isGrooming(inquiry);
                // Owner flexibility applies only to grooming inquiries that are not yet booked and
                // only while the rollout flag is on. In that case the owner's alternative dates
                // replace the fixed date-times in the schedule view.
                boolean isAlternateDateOwnerFlexible = flexibilityFlagEnabled && this.inquiry.getStatus() != Inquiry.InquiryStatus.BOOKED;
                if (isAlternateDateOwnerFlexible){
                    if (this.inquiry.getAlternativeDatesMap().size() > 1) {
                        scheduleView.setOwnerFlexibility(true);
                        scheduleView.showLaterSchedule(this.inquiry.getAlternativeDatesMap(), null, ServiceTypeSlug.ASSIGNMENT_GROOMING);
                        scheduleView.show();
                    }
                } else {
                    if (this.inquiry.getDateTimesMap().size() > 1 ) {
                        scheduleView.showLaterSchedule(this.inquiry.getDateTimesMap());
                        scheduleView.show();
                    }
                }
                int totalServicesCount = 0;
                List<ServiceDateTime> serviceDateTimes = this.inquiry.getDateTimes();
                // Sums units across all dates rather than counting dates; for example, dates with
                // 1 and 2 units give 3 services, and 3 selects the plural forms.
                for (ServiceDateTime sdt : serviceDateTimes) {
                    totalServicesCount += sdt.getNumUnits();
                }
                String serviceTypePlural = getResources().getQuantityString(displayableText.getShortNameLowercase(), totalServicesCount);
                scheduleLine.setText(getResources().getQuantityString(R.plurals.services_total_with_mins, totalServicesCount, totalServicesCount, serviceTypePlural, duration));
                if (presenter.isGroomingAndIsPhase2Enabled(inquiry)) {
                    setGroomingRow();
                }
                break;
            // Covers every other time frame, which includes RECURRING; the count here is services
            // per week summed from the day-times.
            default:
                if (this.inquiry.getDateTimesMap().size() > 1) {
                    scheduleView.showRecurringSchedule(this.inquiry.getDayTimesMap());
                    scheduleView.show();
                }
                totalServicesCount = 0;
                List<ServiceDayTime> serviceDayTimes = this.inquiry.getDayTimes();
                for (ServiceDayTime sdt : serviceDayTimes) {
                    totalServicesCount += sdt.getNumUnits();
                }
                serviceTypePlural = getResources().getQuantityString(displayableText.getShortNameLowercase(), totalServicesCount);
                scheduleLine.setText(this.getString(R.string.service_per_week, totalServicesCount, serviceTypePlural, duration));
                // Quantity 2 forces the plural form of the service's full short name in the
                // repeats-until-canceled text.
                scheduleLine.setSubtext(this.getString(R.string.repeats_until_canceled, getResources().getQuantityString(displayableText.getShortName(), 2)));
                break;
        }
    }

    /**
     * Several steps, such as updateVisor, updateSchedule and updateCancel, read inquiry fields
     * without a null check, so this expects inquiry to be set.
     */
    private void updateUI() {
        updateInstructions();
        updateVisor();
        updateSchedule();
        updateDateLine();
        updatePricingInfo();
        updateAddressLine();
        updatePets();
        updateCallSettings();
        updateCancel();

        // The emergency card is only ever turned visible here and never hidden, so its starting
        // state comes from the layout.
        final boolean canCall = emergencyContact.canCall(getContext());
        if (inquiry != null && canCall) {
            emergencyCallCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any status other than CANCELLED is shown with the booked text.
     */
    private void updateVisor() {
        if (inquiry.inboxStatus.status == StayStatus.CANCELLED) {
            visor.setText(R.string.inquiry_cancelled);
        } else {
            visor.setText(R.string.inquiry_booked);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof RoverActivity) {
            ConversationActivityComponent component = getRoverActivity().getActivityComponent(ConversationActivityComponent.class);
            if (component != null) {
                component.inject(this);
            }
        } else if (getActivity() instanceof NavBarActivity) {
            ((NavBarActivity) getActivity()).getComponent().inject(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The emergency card needs its contact before the view is returned; it is found by id
        // directly because binding happens on the next line.
        final ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_details_inquiry, container, false /* attachToRoot */);
        ((EmergencyCardView) layout.findViewById(R.id.emergency_hotline_card)).setEmergencyContact(emergencyContact);
        ButterKnife.bind(this, layout);
        return layout;
    }

    /**
     * A page view is sent on every resume. While offline the dialog shows the connection prompt
     * and closes instead of drawing stale data.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticEvent.sendPageView("inquiry-summary", "inbox");
        if (networkConnection.isConnected()) {
            // An inquiry already held from an earlier load is redrawn without going back to the
            // network.
            if (inquiry != null) {
                updateUI();
            } else {
                refreshData();
            }
        } else {
            networkConnection.showDialogIfNotConnected(getActivity(), false);
            dismiss();
        }
    }

    @VisibleForTesting
    void refreshData() {
        // The URL is null when no arguments were set, and that null is passed to both the cache
        // lookup and the fetch.
        String inquiryUrl = getArguments() != null ? getArguments().getString(ARG_INQUIRY_URL) : null;
        // The cached copy supplies the toolbar title right away, before the network result
        // arrives.
        this.inquiry = roverData.getAssignmentUnit(inquiryUrl);
        if (this.inquiry != null) {
            this.toolbar.setTitle(ServiceTypeFromSlug.getServiceTypeSlug(this.inquiry).getDisplayableText().getFullName());
        }
        this.toolbar.setNavigationOnClickListener(view -> InquiryDetailsDialog.this.dismiss());

        // The chain runs on the UI thread. It fetches the inquiry with only payment payout data
        // and stores it, or on failure falls back to the cache. Either way it then requests
        // assignment pricing.
        Task<Inquiry> fetchInquiry = assignmentDataClient.getInquiry(inquiryUrl, ProviderPayoutLayout.PAYMENT_ONLY).continueWithTask(task -> {
            if (!task.isFaulted()) {
                this.inquiry = task.getResult();
                this.roverData.storeInquiry(this.inquiry);
            } else {
                this.inquiry = roverData.getAssignmentUnit(inquiryUrl);
            }
            return assignmentDataClient.getAssignmentPricing();
        }, RoverExecutors.UI_THREAD_EXECUTOR()).onSuccess(t -> {
            // onSuccess runs only when the pricing request succeeded. The UI is skipped if the
            // activity has gone away meanwhile, because view updates would touch a destroyed
            // screen.
            assignmentPricing = t.getResult();
            if (getActivity() != null && !getActivity().isDestroyed()) {
                cancelUI.setAssignmentUnit(this.inquiry);
                updateUI();
            }
            return t;
        }, RoverExecutors.UI_THREAD_EXECUTOR()).continueWithTask(t -> {
            // A failure from any earlier step propagates past onSuccess to here; it shows the
            // common error response and closes the dialog.
            if (t.isFaulted()) {
                ClientHelper.commonErrorResponse(getContext(), t);
                dismiss();
            }
            return null;
        });
        // The whole chain, including the final error handling, is passed to AsyncTaskWithDialog
        // together with the context.
        AsyncTaskWithDialog.fromTask(getContext(), fetchInquiry);
    }

}
