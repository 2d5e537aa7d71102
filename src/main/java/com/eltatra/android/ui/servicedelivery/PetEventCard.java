/*
 * Card view that shows one pet and, for that pet, a row for each kind of visit event with its
 * count. Both constructors inflate the layout and bind the views. After that, setPet fills the pet
 * header and setEvents adds the count rows, and both rely on the bound fields being set.
 */
package com.eltatra.android.ui.servicedelivery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.ui.profile.builders.views.ProfilePetView;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.servicedelivery.Visit;
import com.eltatra.api.models.servicedelivery.VisitEvent;

import java.util.List;

public class PetEventCard extends CardView {

    @Bind(R.id.pet_info)
    ProfilePetView petInfo;

    @Bind(R.id.event_rows)
    ViewGroup eventArea;

    /**
     * Passes null attributes to both the superclass and init.
     */
    public PetEventCard(Context context) {
        super(context, null);
        init(null);
    }

    public PetEventCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private VisitEventRow getEventRow(int count, VisitEvent.Type type) {
        VisitEventRow row = new VisitEventRow(getContext());
        row.setup(type, count);
        return row;
    }

    /**
     * Binding is skipped in the layout editor preview, so both fields stay null there.
     * setCardElevation takes pixels, so 2 means two raw pixels, not a density-scaled value.
     */
    void init(AttributeSet attrs) {
        FrameLayout.inflate(getContext(), R.layout.pet_event_card, this);
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
        setUseCompatPadding(true);
        setCardElevation(2);
    }

    /**
     * Rows are added to eventArea without removing any rows already there. With no events at all,
     * a single row with count 0 and a null type is shown. Otherwise there is one row per type with
     * a positive count, in the fixed order pee, poop, water, meal. For example, 2 pee, 0 poop, 0
     * water and 1 meal gives a PEE row of 2 followed by a MEAL row of 1.
     */
    void setEvents(String petId, List<VisitEvent> events) {
        Visit.EventCount counts = Visit.getEventCountsForPet(petId, events);

        if (counts.noEvents()) {
            eventArea.addView(getEventRow(0, null));
            return;
        }

        if (counts.pee > 0) {
            eventArea.addView(getEventRow(counts.pee, VisitEvent.Type.PEE));
        }
        if (counts.poop > 0) {
            eventArea.addView(getEventRow(counts.poop, VisitEvent.Type.POOP));
        }
        if (counts.water > 0) {
            eventArea.addView(getEventRow(counts.water, VisitEvent.Type.WATER));
        }
        if (counts.meal > 0) {
            eventArea.addView(getEventRow(counts.meal, VisitEvent.Type.MEAL));
        }
    }

    void setPet(AppCompatActivity activity, Pet pet) {
        // The pet view gets its dependencies from the activity's component before bind and
        // hideInfo run, so any injected members those calls use are already set.
        RoverApplication.component(activity).inject(petInfo);
        petInfo.bind(pet);
        petInfo.hideInfo();
    }
}
