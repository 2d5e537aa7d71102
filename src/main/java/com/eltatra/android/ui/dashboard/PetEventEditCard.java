/*
 * Shows one pet with a stepper for each of the pee, poop, meal and water counts, and reports edits
 * to a listener. onFinishInflate binds the views and adds one stepper per type to eventArea,
 * recording each one in a two-way map. bind shows the pet and loads each stepper from that pet's
 * counts in the given events. When a stepper changes, the map turns it back into its type for the
 * listener.
 */
package com.eltatra.android.ui.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.Lists;
import com.eltatra.android.R;
import com.eltatra.android.ui.forms.widgets.Stepper;
import com.eltatra.android.ui.forms.widgets.Stepper.StepperListener;
import com.eltatra.android.ui.profile.builders.views.ProfilePetView;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.servicedelivery.Visit;
import com.eltatra.api.models.servicedelivery.VisitEvent;
import com.eltatra.api.models.servicedelivery.VisitEvent.Type;

import java.util.List;

import javax.inject.Inject;

public class PetEventEditCard extends CardView implements StepperListener {

    /**
     * Upper bound of each stepper's range; the lower bound is 0.
     */
    private static final int MAX_EVENTS = 99;
    private static final List<Type> sEventTypes = Lists.newArrayList(
            Type.PEE,
            Type.POOP,
            Type.MEAL,
            Type.WATER
    );

    @Inject
    LayoutInflater layoutInflater;

    @Bind(R.id.pet_info)
    ProfilePetView petInfo;

    @Bind(R.id.event_rows)
    ViewGroup eventArea;

    /**
     * Looked up both ways: by type to set and read values, and by stepper to find which type
     * changed. Filled only in onFinishInflate.
     */
    BiMap<Type, Stepper> steppers = HashBiMap.create();

    private Pet pet;
    private Listener listener;

    public PetEventEditCard(Context context) {
        super(context, null);
        init(null);
    }

    public PetEventEditCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    void init(AttributeSet attrs) {}

    /**
     * Must run after onFinishInflate, because the steppers it fills are created there.
     */
    public void bind(Pet pet, List<VisitEvent> events) {
        petInfo.bind(pet);
        petInfo.hideInfo();

        this.pet = pet;

        Visit.EventCount eventCounts = Visit.getEventCountsForPet(pet.url, events);
        for (Type type : sEventTypes) {
            Stepper stepper = steppers.get(type);

            switch (type) {
                case POOP:
                    stepper.setValue(eventCounts.poop);
                    break;
                case PEE:
                    stepper.setValue(eventCounts.pee);
                    break;
                case MEAL:
                    stepper.setValue(eventCounts.meal);
                    break;
                case WATER:
                    stepper.setValue(eventCounts.water);
                    break;
            }
        }
    }

    public int getValueFor(Type eventType) {
        // eventType must be one of the four types in sEventTypes, since only those have a stepper.
        return steppers.get(eventType).getValue();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }

        // One stepper per listed type, in list order, so the rows appear as pee, poop, meal,
        // water. layoutInflater must already be injected when inflation finishes.
        for (Type type : sEventTypes) {
            Stepper stepper = (Stepper) layoutInflater.inflate(R.layout.form_stepper, eventArea, false);
            stepper.setLabel(RoverTextUtils.getVisitEventDescription(getContext(), type));
            stepper.setRange(0, MAX_EVENTS);
            stepper.setListener(this);
            stepper.setPadding(
                    getResources().getDimensionPixelSize(R.dimen.stepper_left_margin),
                    0,
                    getResources().getDimensionPixelSize(R.dimen.eight_dp),
                    0
            );
            steppers.put(type, stepper);

            eventArea.addView(stepper);
        }
    }

    @Override public void onValueChanged(Stepper stepper, int newValue, boolean itemTouched) {
        // pet is whatever bind last received, or null before the first bind.
        Type type = steppers.inverse().get(stepper);
        if (listener != null) {
            listener.onEventCountChange(type, pet, newValue);
        }
    }

    public interface Listener {
        void onEventCountChange(Type eventType, Pet pet, int newCount);
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
