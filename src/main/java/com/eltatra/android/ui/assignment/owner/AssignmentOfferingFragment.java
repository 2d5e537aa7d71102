/*
 * Lets an owner choose when a service should happen and which offering length to book, with
 * optional extra requests, then hands the choices to InquiryFormActivity. onCreateView reads the
 * service type slug, time frame and selectedToday from the arguments; a non-null time frame means
 * consolidated mode, where the now/later toggle card is hidden and a time frame counts as already
 * chosen. Toggle changes, the form-state callback and onResume all go through updateFormState,
 * which recomputes completeness, activates the next button and updates the length and request
 * cards. Tapping next either warns about market hours, names what is missing, or records analytics
 * and starts the next activity.
 */
package com.eltatra.android.ui.assignment.owner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.eltatra.android.R;
import com.eltatra.android.api.DisplayableText;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.CardHeader;
import com.eltatra.android.ui.app.RoverFragment;
import com.eltatra.android.ui.views.RTextPillFormRow;
import com.eltatra.android.ui.views.ToggleBar;
import com.eltatra.android.ui.widgets.ValidationForm;
import com.eltatra.api.dates.SimpleTime;
import com.eltatra.api.models.AssignmentConfig;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.MarketOffering;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class AssignmentOfferingFragment extends RoverFragment implements ValidationForm,
        ValidationForm.ValidationFormListener, ToggleBar.ToggleBarListener {
    @Bind(R.id.service_type_card)
    View serviceTypeCard;

    @Bind(R.id.toggle_card_header)
    CardHeader toggleCardHeader;

    @Bind(R.id.toggle_service_type)
    ToggleBar serviceTypeToggle;

    @Bind(R.id.service_length_card)
    View serviceLengthCard;

    @Bind(R.id.additional_requests_card)
    View additionalRequestsCard;

    @Bind(R.id.pills_additional)
    RTextPillFormRow pillsAdditional;

    @Bind(R.id.btnNext)
    View btnNext;

    /**
     * Service type slug from the arguments; it selects the assignment config and the display text
     * used in titles and messages.
     */
    private String serviceType;

    private Inquiry.TimeFrame timeFrame;

    private WalkLengthViewController walkLengthVc;

    private boolean isConsolidated = false;

    private boolean selectedToday = false;

    /**
     * Joins the selected pills one per line, each prefixed with a dash; for selections A and B the
     * result is "- A", a newline, then "- B", and with nothing selected it is empty.
     */
    @NonNull
    private String getRequests() {
        StringBuilder requests = new StringBuilder();

        for (Object request : pillsAdditional.getSelectedItems()) {
            if (requests.length() > 0) {
                requests.append("\n");
            }
            requests.append("- ").append(request);
        }

        return requests.toString();
    }

    /**
     * A time frame counts as chosen in consolidated mode, or when the toggle reports a selected
     * button, that is any index other than -1.
     */
    private boolean hasSelectedTimeFrame() {
        return isConsolidated || serviceTypeToggle.getSelectedButton() != -1;
    }

    public static AssignmentOfferingFragment newInstance(String serviceType,
                                                         Inquiry.TimeFrame timeFrame,
                                                         boolean selectedToday) {
        Bundle args = new Bundle();
        args.putString("service_type", serviceType);
        args.putSerializable("timeFrame", timeFrame);
        args.putSerializable("selectedToday", selectedToday);

        AssignmentOfferingFragment fragment = new AssignmentOfferingFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void next() {
        MarketOffering marketOffering = walkLengthVc.getSelectedMarketOffering();
        // Outside consolidated mode the time frame starts as null; the analytics below report a
        // null time frame as LATER, while the intent carries the null itself.
        Inquiry.TimeFrame timeFrame = isConsolidated ? this.timeFrame : null;

        // Selecting the button tagged now overrides either value with NOW, even in consolidated
        // mode.
        if ("now".equals(serviceTypeToggle.getSelectedButtonTag())) {
            timeFrame = Inquiry.TimeFrame.NOW;
        }

        AnalyticEvent analyticEvent = new AnalyticEvent(AnalyticEvent.Type.InquirySearchSelectWalkType);
        analyticEvent.putExtra("scheduleType", timeFrame != null
                ? timeFrame.getApiName() : Inquiry.TimeFrame.LATER.getApiName());
        // When no offering is selected the reported walk length falls back to the text 30.
        analyticEvent.putExtra("walkLength", marketOffering != null
                ? String.valueOf(marketOffering.getDurationInMins()) : "30");
        analyticEvent.putExtra("serviceTypeSlug", serviceType);
        analyticEvent.send();

        Intent intent = new Intent(getContext(), InquiryFormActivity.class);
        intent.putExtra("timeFrame", timeFrame);
        intent.putExtra("isConsolidated", isConsolidated);
        intent.putExtra("selectedToday", selectedToday);
        intent.putExtra("MarketOffering", marketOffering);
        intent.putExtra("AdditionalNotes", getRequests());
        intent.putExtra("service_type", serviceType);
        startActivity(intent);
    }

    /**
     * Uses the plural form (quantity 2) of the short name and the config's start and end times,
     * shown briefly in a snackbar anchored to the next button.
     */
    private void showMarketHourAlert(AssignmentConfig assignmentConfig) {
        DisplayableText text = ServiceTypeFromSlug.serviceTypeFromSlug(serviceType)
                .getDisplayableText();

        String alertMessage = getString(R.string.services_are_available_from_x_to_y,
                getResources().getQuantityString(text.getShortName(), 2),
                uiDates.formatSimpleTime(assignmentConfig.getStartTime()),
                uiDates.formatSimpleTime(assignmentConfig.getEndTime()));

        Snackbar.make(btnNext, alertMessage, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Fills the pills only while the row has no children, so repeated calls don't duplicate items;
     * if the config offers no notes the lookup is repeated on every call.
     */
    private void updateAdditionalRequestPills() {

        // Populate on first load
        if (pillsAdditional.getChildCount() == 0 ) {
            AssignmentConfig.NoteOptions noteOptions = config.getAssignmentConfig(serviceType).noteOptions;
            if (noteOptions != null) {
                List<String> availableNotes = noteOptions.additional_notes;
                if (availableNotes != null && availableNotes.size() > 0) {
                    for (String note : noteOptions.additional_notes) {
                        pillsAdditional.addItem(note, note);
                    }
                }
            }
        }

        // The request card shows only when a time frame is chosen, at least one pill exists and
        // the controller has at least one offering; any failing condition hides it.
        if (hasSelectedTimeFrame() && pillsAdditional.getChildCount() > 0 && walkLengthVc.getAvailableOfferingCount() > 0) {
            additionalRequestsCard.setVisibility(View.VISIBLE);
        } else {
            additionalRequestsCard.setVisibility(View.GONE);
        }
    }

    /**
     * Returns whether the form is complete and refreshes the dependent UI; the length card is only
     * ever revealed here, never hidden again.
     */
    private boolean updateFormState(boolean showValidations) {
        // The invalid-view list is thrown away, so only the boolean result and any validation
        // display matter here.
        boolean isFormComplete = isFormComplete(showValidations, new ArrayList<View>());
        btnNext.setActivated(isFormComplete);

        if (hasSelectedTimeFrame()) {
            serviceLengthCard.setVisibility(View.VISIBLE);
        }

        updateAdditionalRequestPills();

        return isFormComplete;
    }

    /**
     * Using &= rather than && still runs the controller's check when no time frame is chosen, so
     * its validations appear alongside the toggle's.
     */
    @Override
    public boolean isFormComplete(boolean showValidations, List<View> invalidViews) {
        boolean isComplete = true;

        if (!hasSelectedTimeFrame()) {
            if (showValidations) {
                invalidViews.add(serviceTypeToggle);
            }

            isComplete = false;
        }

        isComplete &= walkLengthVc.isFormComplete(showValidations, invalidViews);

        return isComplete;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assignment_offering, container, false);
        // Binding must happen before any field below is touched, since every view field is null
        // until then.
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            serviceType = getArguments().getString("service_type");
            selectedToday = getArguments().getBoolean("selectedToday", false);
            timeFrame = (Inquiry.TimeFrame) getArguments().getSerializable("timeFrame");
        }

        String serviceQuantityString = getResources().getQuantityString(ServiceTypeFromSlug
                .serviceTypeFromSlug(serviceType)
                .getDisplayableText()
                .getShortName(), 1);

        toggleCardHeader.setTitleText(getString(R.string.assignment_type, serviceQuantityString));

        isConsolidated = timeFrame != null;

        // The controller is created before the toggle listener is added, because onToggleChanged
        // and updateFormState both call into it.
        walkLengthVc = new WalkLengthViewController(config, view,
                this, getChildFragmentManager(), serviceType, isConsolidated, selectedToday);

        // In consolidated mode the time frame is already fixed, so the toggle card is hidden and
        // the length card is shown straight away.
        if (isConsolidated) {
            serviceTypeCard.setVisibility(View.GONE);
            serviceLengthCard.setVisibility(View.VISIBLE);
        }

        serviceTypeToggle.addListener(this);

        final AssignmentConfig assignmentConfig = config.getAssignmentConfig(serviceType);

        String timeZone = assignmentConfig.getMarketTimezone() != null
                ? assignmentConfig.getMarketTimezone() : TimeZone.getDefault().getID();

        SimpleTime currentMarketTime = SimpleTime.from(Calendar.getInstance(TimeZone.getTimeZone(timeZone)));

        // Deactivate the Now option when the current market time is outside service hours
        if ((assignmentConfig.getStartTime() != null &&
                currentMarketTime.compareTo(assignmentConfig.getStartTime()) < 0) ||
                (assignmentConfig.getEndTime() != null &&
                        currentMarketTime.compareTo(assignmentConfig.getEndTime()) > 0)) {
            // A null start or end leaves that side unbounded. For example, with hours 07:00 to
            // 21:00 and a market time of 22:15, only the end check is true, so the now button is
            // deactivated and tapping it shows the market-hours alert.
            serviceTypeToggle.deactivateButton(getString(R.string.tag_now),
                    (v) -> showMarketHourAlert(assignmentConfig));
        }

        btnNext.setOnClickListener((v) -> {
            // A chosen time frame with no available offerings is reported with the market-hours
            // alert rather than as a validation failure.
            if (hasSelectedTimeFrame() && walkLengthVc.getAvailableOfferingCount() == 0) {
                showMarketHourAlert(assignmentConfig);
            } else if (updateFormState(true)) {
                next();
            } else {
                DisplayableText displayableText = ServiceTypeFromSlug
                        .serviceTypeFromSlug(serviceType)
                        .getDisplayableText();

                String serviceString = getResources().getQuantityString(displayableText
                        .getShortNameLowercase(), 1);

                if (!hasSelectedTimeFrame()) {
                    Snackbar.make(btnNext, getString(R.string.select_a_service_type, serviceString), Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(btnNext, getString(R.string.select_a_service_length, serviceString), Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }

    @Override
    public void onFormStateChanged() {
        updateFormState(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateFormState(false);
    }

    @Override
    public void onToggleChanged(ToggleBar toggleBar, boolean fromUserInteraction) {
        // Tells the length controller to show the now variant when the now-tagged button is
        // selected, and passes null for any other choice.
        walkLengthVc.updateUiForInquiryTimeFrame("now".equals(serviceTypeToggle.getSelectedButtonTag())
                ? Inquiry.TimeFrame.NOW : null);
        updateFormState(false);
    }

    @Override
    protected void updateAnalyticsValues() {
        screenName = "market-offering";
        pageCategory = "on-demand";
    }
}
