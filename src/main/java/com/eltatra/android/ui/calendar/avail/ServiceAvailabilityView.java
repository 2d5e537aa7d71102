/*
 * One row of the range editor, holding a service name, an on/off switch and a spinner of slot
 * counts from 1 up to the service's maximum. setServiceAndCount fills the row from
 * CalendarPreferences and the current count, and it must run before store, which reads service.
 * store appends one Availability for the service: the chosen count when the switch is on, zero
 * when it is off. The switch only enables or dims the spinner, and the count is read at store
 * time.
 */
package com.eltatra.android.ui.calendar.avail;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.FrameLayout;
import com.eltatra.api.models.calendar.AvailableDay;
import com.eltatra.api.models.calendar.CalendarPreferences;

import java.util.List;

public class ServiceAvailabilityView extends FrameLayout {

    @Bind(R.id.name)
    TextView name;

    @Bind(R.id.slots)
    Spinner slots;

    @Bind(R.id.enabled)
    CompoundButton enabled;

    private CalendarPreferences service;

    public ServiceAvailabilityView(Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.service_availability_view, this);
        ButterKnife.bind(this);
    }

    /**
     * s is a 1-based count, and the labels are plural strings for 1 to slotCount, so the selection
     * index is s minus 1.
     */
    private void setupSlots(int s, int slotCount) {

        final CharSequence[] slotNames = new CharSequence[slotCount];
        for (int i = 0; i < slotCount; ++i) {
            slotNames[i] = getContext().getResources().getQuantityString(
                R.plurals.availability_calendar_slot_label, i + 1, i + 1);
        }

        ArrayAdapter<CharSequence> dataAdapter = new ArrayAdapter<>(
            new ContextThemeWrapper(getContext(), R.style.ServiceAvailabilitySpinner),
            android.R.layout.simple_spinner_item, slotNames);
        dataAdapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item);
        slots.setAdapter(dataAdapter);

        slots.setSelection(s - 1);
    }

    public ServiceAvailabilityView setServiceAndCount(CalendarPreferences preferences, int count) {

        service = preferences;
        int slotCount = preferences.maximum_spaces_available;

        name.setText(preferences.name);

        enabled.setChecked(count > 0);

        // A maximum of 1 or less gives a hidden spinner with a single option, so a checked row
        // stores 1.
        if (preferences.maximum_spaces_available <= 1) {
            setupSlots(1, 1);
            slots.setVisibility(View.GONE);
        } else {
            // count is clamped into 1 to slotCount. For example, with a maximum of 3, a count of 0
            // selects 1 and a count of 5 selects 3.
            setupSlots(Math.max(1, Math.min(slotCount, count)), slotCount);
        }

        // The listener is attached after setChecked above so that call doesn't fire it, and
        // syncState is called directly instead.
        enabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                syncState(isChecked);
            }
        });

        syncState(count > 0);

        return this;
    }

    private void syncState(boolean checked) {
        slots.setClickable(checked);
        slots.setEnabled(checked);
        // A disabled spinner is dimmed to 40 percent opacity.
        slots.setAlpha(checked? 1f : 0.4f);
    }

    public void store(List<AvailableDay.Availability> changes) {
        if (enabled.isChecked()) {
            // The spinner position is 0-based, hence the plus one, so position 2 stores 3 slots.
            changes.add(new AvailableDay.Availability(service.calendar_id, slots.getSelectedItemPosition() + 1));
        } else {
           changes.add(new AvailableDay.Availability(service.calendar_id, 0));
        }
    }
}
