/*
 * Lets an owner fill in an inquiry's schedule, home address, phone and pets, reading and writing
 * the shared InquiryFormData reached through callbacks. onCreateView binds the views and reads the
 * consolidated and today flags from the arguments. It then fills the pricing info card and
 * schedule, and sets up address, phone and pets unless quick rebook is requested, in which case
 * the info and pet cards are hidden. isFormComplete reads that hidden state to skip those checks.
 * Input changes call updateNextButton, which runs the checks silently to set the button's
 * activated state. Tapping next runs them with validations shown, then either saves the phone and
 * advances or scrolls to the first invalid view.
 */
package com.eltatra.android.ui.assignment.owner;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import bolts.Continuation;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.address.NewHomeDialog;
import com.eltatra.android.ui.assignment.AssignmentDataClient;
import com.eltatra.android.ui.forms.widgets.PetsSelectorView;
import com.eltatra.android.ui.tod.ScheduleView;
import com.eltatra.android.ui.widgets.EditTextDetailLineView;
import com.eltatra.android.ui.widgets.FormToolTip;
import com.eltatra.android.ui.widgets.ValidationDetailLineView;
import com.eltatra.android.ui.widgets.ValidationForm;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.android.utils.RoverCurrencyUtils;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.Address;
import com.eltatra.api.models.AssignmentPricing;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.MarketOffering;
import com.eltatra.api.models.PersonAddress;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.PersonSummaryWithPrivateData;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Price;
import com.eltatra.api.models.PriceAdjustment;
import com.eltatra.api.models.PriceInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Collects the inquiry's schedule, address, phone and pets.
 * Create instances with {@link #newInstance(boolean, boolean, boolean)}.
 */
public class InquiryFormDetailsFragment extends InquiryFormBaseFragment implements ValidationForm, ValidationForm.ValidationFormListener {

    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    private static final String ARG_USE_QUICK_REBOOK_UI = "useQuickRebookUI";
    private static final String ARG_IS_CONSOLIDATED = "isConsolidated";
    private static final String ARG_SELECTED_TODAY = "selectedToday";

    /**
     * Injected in onCreate, so these are null until then.
     */
    @Inject
    PhoneNumberFormatter phoneNumberFormatter;
    @Inject
    AssignmentDataClient assignmentDataClient;

    @Bind(R.id.scrolling_content)
    NestedScrollView scrollView;

    @Bind(R.id.info_card)
    CardView infoCard;

    @Bind(R.id.address)
    ValidationDetailLineView address;
    @Bind(R.id.phone)
    EditTextDetailLineView phone;

    @Bind(R.id.pet_card)
    CardView petCard;
    @Bind(R.id.pet_selector_view)
    PetsSelectorView petsSelectorView;
    @Bind(R.id.pet_validation)
    View petValidation;
    @Bind(R.id.schedule_view)
    ScheduleView scheduleView;

    @Bind(R.id.asap_premium_learn_link)
    TextView asapLearnMoreLink;
    @Bind(R.id.asap_premium_info_card)
    FormToolTip asapPremiumTooltip;

    @Bind(R.id.holiday_recurring_callout)
    TextView holidayRecurringCallOut;
    @Bind(R.id.next)
    Button next;

    /**
     * A "relative" adjustment holds a fraction shown as a percent, e.g. 0.25 is passed as 25 to
     * percentFromFloat; any other value type is formatted as an amount in currencyIso.
     */
    private String createHolidayRecurringCallOut(@NonNull PriceAdjustment holidayAdjustment, @NonNull String currencyIso) {
        return getString(R.string.holiday_recurring_call_out,
                holidayAdjustment.getValueType().equals("relative") ?
                        RoverTextUtils.percentFromFloat(holidayAdjustment.getValue() * 100) :
                        RoverCurrencyUtils.formatCurrency(holidayAdjustment.getValue(), currencyIso, true));
    }

    /**
     * Reads the form data from callbacks on every call, so callbacks must be set before any setup
     * method runs.
     */
    private InquiryFormData getFormData() {
        return callbacks.getFormData();
    }

    /**
     * Both stay false when the fragment has no arguments; they are passed to the schedule view and
     * gate the ASAP link.
     */
    private boolean isConsolidated;
    private boolean selectedToday;

    /**
     * Flags go into the arguments bundle so they are available again when the fragment is
     * recreated.
     */
    public static InquiryFormDetailsFragment newInstance(boolean triggeredByRebook, boolean isConsolidated, boolean selectedToday) {
        Bundle args = new Bundle();
        InquiryFormDetailsFragment fragment = new InquiryFormDetailsFragment();
        args.putBoolean(ARG_USE_QUICK_REBOOK_UI, triggeredByRebook);
        args.putBoolean(ARG_IS_CONSOLIDATED, isConsolidated);
        args.putBoolean(ARG_SELECTED_TODAY, selectedToday);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate; onCreateView depends on it for the formatter and
        // the pricing client.
        RoverApplication.component(getContext()).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inquiry_form_details, container, false);
        ButterKnife.bind(this, view);

        // These flags must be read before setupSchedule, which passes them to the schedule view.
        if (getArguments() != null) {
            isConsolidated = getArguments().getBoolean(ARG_IS_CONSOLIDATED);
            selectedToday = getArguments().getBoolean(ARG_SELECTED_TODAY);
        }
        setupDimissibleView();
        setupSchedule();

        // A quantity of 1 selects the singular form of the service's short name for the header.
        updateHeader(getString(R.string.assignment_details,
                getResources().getQuantityString(callbacks.getFormData().getServiceTypeSlug().getDisplayableText().getShortName(), 1)));

        // Hiding infoCard and petCard also turns off the address, phone and pet checks, because
        // isFormComplete infers quick rebook from their visibility.
        if (getArguments() != null && getArguments().getBoolean(ARG_USE_QUICK_REBOOK_UI)) {
            infoCard.setVisibility(CardView.GONE);
            petCard.setVisibility(CardView.GONE);
        } else {
            setupAddress();
            setupPhone();
            setupPets();
        }

        updateHolidayRecurringCallOut();
        updateNextButton();

        // The form is re-checked with validations shown, so each failing section displays its
        // error and is recorded in invalidViews.
        next.setOnClickListener(v -> {
            List<View> invalidViews = new ArrayList<>();
            if (isFormComplete(true, invalidViews)) {
                // Put the phone number back to the model
                callbacks.getFormData().setPhone(phone.getEditText().getText().toString());

                callbacks.next();
            } else {
                // invalidViews is filled schedule first, then address, phone and pets, and
                // requestChildFocus scrolls the first recorded one into view.
                if (invalidViews.size() > 0) {
                    scrollView.fling(0);
                    scrollView.requestChildFocus(scrollView.getChildAt(0), invalidViews.get(0));
                }
            }
        });

        return view;
    }

    @Override
    protected void updateAnalyticsValues() {
        // Any time frame other than NOW, including RECURRING, yields the "later" screen name.
        screenName = "inquiry-add-details-" + ((getFormData().getTimeFrame() == Inquiry.TimeFrame.NOW) ? "now" : "later");
        pageCategory = "on-demand";
    }

    private void setupDimissibleView() {
        // A loading message fills the card until pricing arrives, under the same dismissal key
        // used for the final text.
        dismissibleInfoView.setContent(getString(R.string.inquiry_messaging_1_title), getString(R.string.loading), "hasDismissedInquiry1");
        // The continuation runs on the UI thread executor; the activity check skips the update if
        // the activity is gone or destroyed by the time pricing returns. With onSuccess, a failed
        // request leaves the loading text in place.
        assignmentDataClient.getAssignmentPricing().onSuccess((Continuation<AssignmentPricing, Object>) task -> {
            if (getActivity() != null && !getActivity().isDestroyed()) {
                // Only the first service pricing entry is used; its standard and additional-dog
                // per-unit prices fill the message.
                AssignmentPricing.ServicePricing servicePricing = task.getResult().get(0);
                Price standardPrice = servicePricing.getRateFor("standard-rate").getPricePerUnit();
                Price secondDogPrice = servicePricing.getRateFor("additional-dog").getPricePerUnit();
                String serviceType = getResources().getQuantityString(getFormData().getServiceTypeSlug().getDisplayableText().getShortNameLowercase(), 1);
                dismissibleInfoView.setContent(getString(R.string.inquiry_messaging_1_title), getString(R.string.inquiry_messaging_1_message, serviceType, standardPrice.toDecimalString(), secondDogPrice.toDecimalString()), "hasDismissedInquiry1");

            }
            return null;
        }, RoverExecutors.UI_THREAD_EXECUTOR());
    }

    private void setupAddress() {
        PersonSummaryWithPrivateData requester = getRoverData().getSelf();

        // The requester is stored in the form data only when a home address is known; otherwise
        // the line prompts the user to tap and add one.
        if (requester != null && requester.private_data != null && requester.private_data.home != null) {
            getFormData().setRequester(requester);
            address.setSubtext(RoverTextUtils.getMultilineAddress(PersonAddress.toAddress(requester.private_data.home)));

        } else {
            address.setSubtext(R.string.tap_to_add);
        }

        // Each call replaces the previous click listener, so re-running setupAddress after the
        // dialog does not stack handlers.
        address.setOnClickListener(v -> {
            PersonSummaryWithPrivateData currentSelf = getRoverData().getSelf();
            Address currentAddress = currentSelf != null ? PersonAddress.toAddress(currentSelf.private_data.home) : null;

            NewHomeDialog dialog = new NewHomeDialog(getContext(), currentAddress, false);
            // After the dialog closes, the address line, the pricing card and the next button are
            // refreshed to reflect the possibly changed home.
            dialog.setOnDismissListener(dialogInterface -> {
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    callbacks.onAddressChanged();
                    // FIXME: do not setup address here
                    setupAddress();
                    setupDimissibleView();
                    updateNextButton();
                }
            });
            dialog.show();
        });
    }

    /**
     * Returns without touching the selector when there is no signed-in self. The form's current
     * pets are preselected among all the user's pets, and each selection change clears the pet
     * error, writes the selection back to the form data and refreshes the next button.
     */
    private void setupPets() {
        PersonSummary user = getRoverData().getSelf();
        if (user == null) {
            return;
        }
        List<Pet> selectedPets = callbacks.getFormData().getPets();

        List<Pet> allPets = user.pets;
        petsSelectorView.setTitle(getString(R.string.pets_selector_header));
        petsSelectorView.setPets(selectedPets, allPets);
        petsSelectorView.setCanCreateNewPets(true);
        petsSelectorView.setOnPetSelectionChanged(selector -> {
            petValidation.setVisibility(View.GONE);
            List<Pet> pets = petsSelectorView.getSelectedPets();
            getFormData().setPets(pets);
            updateNextButton();
        });
    }

    /**
     * The field is shown only when the self lacks a phone number on file. Each formatted edit
     * clears any shown error and re-evaluates the next button.
     */
    @SuppressLint("NewApi")
    private void setupPhone() {
        phone.setVisibility(showPhoneField() ? View.VISIBLE : View.GONE);
        phone.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        phone.getEditText().addTextChangedListener(phoneNumberFormatter.phoneNumberFormattingTextWatcher(editable -> {
            phone.hideValidation();
            updateNextButton();
        }));
    }

    /**
     * The ASAP link appears only when today was chosen and the price info has an "asap"
     * adjustment; its whole text is underlined and a tap opens the tooltip.
     */
    private void setupSchedule() {
        scheduleView.setUp(getFormData(), this, isConsolidated, selectedToday);

        PriceInfo priceInfo = getFormData().getMarketOffering().getPriceInfo();
        Boolean asapAdjustmentAvailable = priceInfo != null && priceInfo.hasPriceAdjustmentType("asap");
        if (selectedToday && asapAdjustmentAvailable) {
            String asapLinkText = getString(R.string.asap_learn_more_link, getResources().getQuantityString(getFormData().getServiceTypeSlug().getDisplayableText().getHeaderStatus(), 1));
            SpannableString spannableString = new SpannableString(asapLinkText);
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);

            asapLearnMoreLink.setMovementMethod(LinkMovementMethod.getInstance());
            asapLearnMoreLink.setText(spannableString);

            asapLearnMoreLink.setVisibility(TextView.VISIBLE);
            asapLearnMoreLink.setOnClickListener(v -> toggleTooltip());
        } else {
            asapLearnMoreLink.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false when there is no self, so the phone field stays hidden and is never validated.
     */
    private boolean showPhoneField() {
        PersonSummaryWithPrivateData self = getRoverData().getSelf();
        return self != null && !self.private_data.has_phone_number;
    }

    /**
     * Acts only while the tooltip is not visible: it logs an analytics event on each showing and
     * inflates the tooltip content on first use only, reusing it afterwards.
     */
    private void toggleTooltip() {
        if (asapPremiumTooltip.getVisibility() != View.VISIBLE) {
            new AnalyticEvent(AnalyticEvent.Type.AsapPricingLearnMore).send();
            asapPremiumTooltip.show();
            asapPremiumTooltip.setShowCloseButton(false);
            asapPremiumTooltip.setPointerGravity(Gravity.START);
            asapPremiumTooltip.setAnchor(asapLearnMoreLink, Gravity.BOTTOM);
            if (!asapPremiumTooltip.hasContent()) {
                View content = LayoutInflater.from(requireContext()).inflate(R.layout.tooltip_asap, asapPremiumTooltip, false);
                asapPremiumTooltip.setContent(content, null);
            }
        }
    }

    /**
     * The call out shows only for RECURRING inquiries whose market offering has price info with a
     * holiday adjustment; otherwise it is hidden.
     */
    private void updateHolidayRecurringCallOut() {
        MarketOffering marketOffering = getFormData().getMarketOffering();
        Inquiry.TimeFrame timeFrame = getFormData().getTimeFrame();
        int visibility = View.GONE;

        if (marketOffering != null && marketOffering.getPriceInfo() != null && timeFrame == Inquiry.TimeFrame.RECURRING) {
            PriceAdjustment holidayAdjustment = null;
            // With several holiday adjustments, the last one in the list is the one displayed.
            for (PriceAdjustment priceAdjustment : marketOffering.getPriceInfo().getPriceAdjustments()) {
                if (priceAdjustment.getType().equals("holiday")) {
                    holidayAdjustment = priceAdjustment;
                }
            }

            if (holidayAdjustment != null) {
                visibility = View.VISIBLE;
                // The amount is formatted in the standard price's currency.
                String currencyIso = marketOffering.getPriceInfo().getStandardPrice().getCurrencyIso();

                holidayRecurringCallOut.setText(createHolidayRecurringCallOut(holidayAdjustment, currencyIso));
            }
        }
        holidayRecurringCallOut.setVisibility(visibility);
    }

    /**
     * The button is marked activated rather than disabled, so it still takes clicks and the click
     * handler can show the validations.
     */
    private void updateNextButton() {
        boolean isFormComplete = isFormComplete(false, new ArrayList<>());
        next.setActivated(isFormComplete);
    }

    /**
     * The call out depends on the form's time frame and market offering, so it is rebuilt along
     * with the button state.
     */
    @Override
    public void onFormStateChanged() {
        updateHolidayRecurringCallOut();
        updateNextButton();
    }

    @Override
    public boolean isFormComplete(boolean showValidations, List<View> invalidViews) {
        PersonSummaryWithPrivateData user = getRoverData().getSelf();
        if (user == null) {
            return false;
        }

        boolean isFormComplete = true;

        isFormComplete &= scheduleView.isFormComplete(showValidations, invalidViews);

        boolean quickRebook = infoCard.getVisibility() == CardView.GONE;
        if (!quickRebook) {
            // The address passes only when a home exists and reports itself complete.
            if (!user.private_data.hasHome() || !user.private_data.home.isComplete()) {
                isFormComplete = false;
                if (showValidations) {
                    address.showValidation(R.string.required);
                    invalidViews.add(address);
                }
            } else {
                address.hideValidation();
            }

            String viewPhone = phone.getEditText().getText().toString();
            // A hidden phone field always passes; a visible one must match Patterns.PHONE, so
            // empty text fails.
            if (phone.getVisibility() == View.VISIBLE && !Patterns.PHONE.matcher(viewPhone).matches()) {
                isFormComplete = false;
                if (showValidations) {
                    phone.showValidation(R.string.required);
                    invalidViews.add(phone);
                }
            } else {
                phone.hideValidation();
            }
        }

        // When the pet card is hidden, pets are not required and any pet error is hidden.
        boolean showPetsSelector = petCard.getVisibility() != CardView.GONE;
        if (showPetsSelector && petsSelectorView.getSelectedPets().isEmpty()) {
            isFormComplete = false;
            if (showValidations) {
                petValidation.setVisibility(View.VISIBLE);
                invalidViews.add(petsSelectorView);
            }
        } else {
            petValidation.setVisibility(View.GONE);
        }

        return isFormComplete;
    }

    /**
     * Adds a newly created pet to the form's pets unless it is already there, then refreshes the pet selector.
     *
     * @param pet the pet that was added
     */
    void onPetAdded(Pet pet) {
        // contains relies on Pet.equals to detect a duplicate. The form's list is extended, stored
        // back, and the selector rebuilt so the new pet appears selected.
        List<Pet> formPets = callbacks.getFormData().getPets();
        if (formPets.contains(pet)) {
            return;
        }

        formPets.add(pet);
        callbacks.getFormData().setPets(formPets);
        setupPets();
        updateNextButton();
    }

}
