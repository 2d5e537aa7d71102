/*
 * A modal editor that sets per-service availability for a range of days and reports the result
 * through a Listener. The constructor injects dependencies, inflates the layout and titles the
 * toolbar with the date range. It then adds one ServiceAvailabilityView per calendar preference,
 * each seeded from the first day's availability. Save gathers an Availability entry from each
 * service row, passes them with both end days to the listener and closes. Cancel closes without
 * calling the listener.
 */
package com.eltatra.android.ui.calendar.avail;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.ui.ButtonBar;
import com.eltatra.android.ui.app.RoverDialog;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.AvailabilityDataClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.calendar.AvailabilityCalendar;
import com.eltatra.api.models.calendar.AvailableDay;
import com.eltatra.api.models.calendar.CalendarPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class AvailabilityDateRangeEditorDialog extends RoverDialog {
    @Inject AvailabilityDataClient client;
    @Inject Provider<ApiKey> apiKey;
    @Inject UIDates uiDates;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.form) LinearLayout form;
    @Bind(R.id.buttons) ButtonBar buttons;

    private Listener listener;

    public interface Listener {
        /**
         * changes holds one entry per service row, in form order. A service that is switched off
         * has a count of zero.
         */
        void onSave(AvailableDay dayFrom, AvailableDay dayTo, List<AvailableDay.Availability> changes);
    }

    public AvailabilityDateRangeEditorDialog(
        final Context context,
        final Listener listener,
        final AvailabilityCalendar availabilityCalendar,
        @NonNull final AvailableDay dayFrom, @NonNull final AvailableDay dayTo) {
        super(context, false);
        // Injection comes first because uiDates formats the title below. setContentView must
        // precede ButterKnife.bind so the bound ids exist.
        RoverApplication.component(context).inject(this);
        setContentView(R.layout.fragment_availableday_editor);
        ButterKnife.bind(this);

        this.listener = listener;

        toolbar.setElevation(4);
        toolbar.setTitle(uiDates.formatRange(dayFrom.date, dayTo.date, DisplayFormat.DateShort));

        for (CalendarPreferences service : availabilityCalendar.preferences) {
            ServiceAvailabilityView sa = new ServiceAvailabilityView(form.getContext());
            // Only dayFrom is read to prefill the rows, even when the range spans several days.
            sa.setServiceAndCount(service, dayFrom.getAvailability(service));
            form.addView(sa);
        }

        buttons.addPrimaryButton(R.string.save, v -> {
            ArrayList<AvailableDay.Availability> changes = new ArrayList<>();
            for (int i = 0; i < form.getChildCount(); ++i) {
                // The type check skips any child of form that is not a service row.
                if (form.getChildAt(i) instanceof ServiceAvailabilityView) {
                    ((ServiceAvailabilityView) form.getChildAt(i)).store(changes);
                }
            }
            // With a null listener, Save still closes the dialog and the edits are dropped.
            if (this.listener != null) {
                listener.onSave(dayFrom, dayTo, changes);
            }
            dismiss();
        });
        // Cancel dismisses without building changes or calling the listener.
        buttons.addButton(android.R.string.cancel, v -> dismiss());
    }

    @Override
    protected void updateAnalyticsValues() {
        screenName = "edit-available";
        pageCategory = "calendar";
    }
}
