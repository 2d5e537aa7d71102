/*
 * Shows a conversation's upcoming recurring schedule in a dialog: the weekdays, the number of
 * units per day, and the pets with their icons. The constructor injects dependencies, sets the
 * layout, binds the views and then fills each line from the same Conversation. Injection must come
 * first, because the day line uses uiDates and the pet listener uses config and experimentClient.
 * The icon on the pets line opens care instructions in either a React Native screen or a
 * CareInstructionDialog, depending on an experiment group, and the analytics names set in
 * updateAnalyticsValues are sent again when that dialog closes.
 */
package com.eltatra.android.ui.stay;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ReactNativeActivity;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.app.RoverDialog;
import com.eltatra.android.ui.conversation.CareInstructionDialog;
import com.eltatra.android.ui.profile.builders.views.ProfilePetView;
import com.eltatra.android.ui.widgets.DetailLineView;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.WeekDaysWithNumUnits;
import com.eltatra.api.search.Days;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PendingScheduleDialog extends RoverDialog {

    /**
     * Set by the component inject call in the constructor. uiDates formats the day line, and the
     * other two decide and report the care-instruction experiment.
     */
    @Inject @NonNull Config config;
    @Inject @NonNull ExperimentClient experimentClient;
    @Inject @NonNull UIDates uiDates;

    /**
     * Set by ButterKnife.bind once the content view exists, and used only after that call.
     */
    @Bind(R.id.toolbar) @NonNull Toolbar toolbar;
    @Bind(R.id.detail_days) @NonNull DetailLineView daysLine;
    @Bind(R.id.detail_num_units) @NonNull DetailLineView numUnitsLine;
    @Bind(R.id.detail_pets) @NonNull DetailLineView petsLine;
    @Bind(R.id.pets_list) @NonNull ViewGroup petsList;


    public PendingScheduleDialog(final Context context, @NonNull final Conversation conversation) {
        super(context, true);
        RoverApplication.component(getContext()).inject(this);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.dialog_pending_schedule);
        ButterKnife.bind(this);

        toolbar.setTitle(R.string.pending_schedule);
        // The navigation icon closes the dialog.
        toolbar.setNavigationOnClickListener(v -> dismiss());

        updateDayLine(conversation);
        updateNumUnitsLine(conversation);
        updatePets(conversation);
    }

    @NonNull
    private List<WeekDaysWithNumUnits> getNextWeeksDays(@NonNull final Conversation conversation) {
        @Nullable List<WeekDaysWithNumUnits> nextWeeksDays = conversation.getNextWeeksDays();
        return nextWeeksDays == null ? new ArrayList<>() : nextWeeksDays;
    }

    private void updateDayLine(@NonNull final Conversation conversation) {
        // Converts each week entry to its Days value, joins them in short day format and puts the
        // result into the formatted line; with no entries the join gets an empty list.
        List<Days> nextWeeksDays = WeekDaysWithNumUnits.toDaysList(getNextWeeksDays(conversation));
        String joinedDays = uiDates.formatListOfDays(nextWeeksDays, DisplayFormat.DayShort);
        daysLine.setText(getContext().getString(R.string.available_inquiry_recurring_inbox_fmt, joinedDays));
    }

    private void updateNumUnitsLine(@NonNull final Conversation conversation) {

        List<WeekDaysWithNumUnits> daysList = getNextWeeksDays(conversation);
        // Only the first entry's num_units is shown, and an empty list shows 0, so the line reads
        // 0 followed by the zero-count service wording.
        WeekDaysWithNumUnits first = daysList.isEmpty() ? null : daysList.get(0);
        int numUnits = (first == null) ? 0 : first.num_units;

        // The count is used twice: as the number in the text, and as the quantity that picks the
        // lower-case service wording.
        numUnitsLine.setText(getContext().getString(R.string.num_visit_type_per_day_fmt,
                numUnits,
                RoverTextUtils.getCountServiceString(getContext(),
                        numUnits, conversation.getServiceType(), RoverTextUtils.Capitalization.LOWER_CASE)));
    }

    private void updatePets(@NonNull final Conversation conversation) {
        List<Pet> petList = conversation.getNextWeeksPets();

        // A null pet list hides the summary line only; the icon container is left as it is.
        if (petList != null) {
            // update pets count
            petsLine.setVisibility(View.VISIBLE);
            int count = petList.size();

            Resources res = getContext().getResources();
            // The quantity string picks the plural form from count and also inserts count into it,
            // so 3 pets gives the form for three with 3 filled in. If there are no resources, the
            // line is empty.
            String petsStr = (res == null) ? "" : res.getQuantityString(R.plurals.pets_count, count, count);
            petsLine.setText(petsStr);
            petsLine.setRightIconListener(v -> {
                // Exposure is reported on every tap, before the group check decides which screen
                // to open.
                experimentClient.report(Experiment.Definition.PET_CARE_INSTRUCTIONS);
                if (config.isInGroup(Experiment.Definition.PET_CARE_INSTRUCTIONS, "variant")) {
                    Intent intent = ReactNativeActivity.newCareInstructionIntent(
                            getContext(),
                            petList
                    );
                    ReactNativeActivity.startActivity(getContext(), intent);
                } else {
                    final CareInstructionDialog dialog = new CareInstructionDialog(getContext(), conversation);
                    // When the instructions dialog closes, this dialog's page view is sent again
                    // with the names from updateAnalyticsValues.
                    dialog.setOnDismissListener(di -> AnalyticEvent.sendPageView(screenName, pageCategory));
                    dialog.show();
                }
            });

            // update pets icons
            petsList.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Without an inflater no icons are added, and the container stays empty.
            if (inflater == null) return;

            for (int i = 0; i < count; ++i) {
                Pet pet = petList.get(i);
                // Each view is inflated with the container for its layout params but is not
                // attached, so addView below is the only attach. Null pets are skipped, which
                // leaves fewer icons than count.
                ProfilePetView petView = (ProfilePetView) inflater.inflate(R.layout.profile_view_pet, petsList, false);
                if (pet == null || petView == null) continue;
                petView.bind(pet);
                petsList.addView(petView);
            }
        } else {
            petsLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected void updateAnalyticsValues() {
        // These names are read whenever this dialog's page view is sent, including by the dismiss
        // listener in updatePets.
        screenName = "pending-schedule";
        pageCategory = "inbox";
    }
}
