/*
 * A card for editing one pet's event counts, with one Stepper per event type. init must run first.
 * It inflates a stepper for pee, poop, meal and water into eventRows and records each one in a
 * two-way map. bind then shows the pet and sets each stepper from an EventCount. When a stepper
 * changes, the card finds its type through the inverse map and forwards type, pet and value to the
 * listener.
 */
package com.eltatra.android.ui.dashboard.v2.precommit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.google.common.collect.BiMap
import com.google.common.collect.HashBiMap
import com.eltatra.android.R
import com.eltatra.android.ui.forms.widgets.Stepper
import com.eltatra.android.ui.profile.builders.views.ProfilePetView
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.api.models.Pet
import com.eltatra.api.models.servicedelivery.VisitEvent

class PetEventEditCardV2 : CardView, Stepper.StepperListener {
    companion object {
        /**
         * Upper bound of each stepper's range, which runs from 0 to 99.
         */
        private const val MAX_EVENTS = 99
    }

    /**
     * bind must have run before any stepper change arrives, because reading this lateinit earlier
     * throws.
     */
    private lateinit var pet: Pet
    private var listener: OnEventCountChangeListener? = null
    private val eventTypes = listOf(VisitEvent.Type.PEE, VisitEvent.Type.POOP, VisitEvent.Type.MEAL, VisitEvent.Type.WATER)
    /**
     * Two-way map: bind looks up a stepper by type, and onValueChanged looks up a type by stepper.
     */
    private var steppers: BiMap<VisitEvent.Type, Stepper> = HashBiMap.create()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bind(pet: Pet, eventCount: EventCount) {
        (findViewById<View>(R.id.petInfo) as ProfilePetView).bind(pet)
        (findViewById<View>(R.id.petInfo) as ProfilePetView).hideInfo()
        this.pet = pet
        // If init has not run, the map is empty and no stepper is set.
        eventTypes.forEach { type ->
            steppers[type]?.apply {
                when (type) {
                    VisitEvent.Type.PEE -> setValue(eventCount.pee)
                    VisitEvent.Type.POOP -> setValue(eventCount.poop)
                    VisitEvent.Type.MEAL -> setValue(eventCount.meal)
                    VisitEvent.Type.WATER -> setValue(eventCount.water)
                    else -> {}
                }
            }
        }
    }

    fun init() {
        eventTypes.forEach {
            // The parent is passed so layout params are built, but the stepper is attached only by
            // the addView below.
            val stepper = LayoutInflater.from(context).inflate(R.layout.form_stepper, findViewById<LinearLayout>(R.id.eventRows), false) as Stepper
            stepper.setLabel(RoverTextUtils.getVisitEventDescription(context, it))
            stepper.setRange(0, MAX_EVENTS)
            stepper.setListener(this)
            // Only horizontal padding is set, from stepper_left_margin on the left and eight_dp on
            // the right.
            stepper.setPadding(resources.getDimensionPixelSize(R.dimen.stepper_left_margin), 0, resources.getDimensionPixelSize(R.dimen.eight_dp), 0)

            steppers[it] = stepper
            findViewById<LinearLayout>(R.id.eventRows).addView(stepper)
        }
    }

    override fun onValueChanged(stepper: Stepper, value: Int, increment: Boolean) {
        // A stepper that is not in the map yields null, and the listener is not called.
        steppers.inverse()[stepper]?.let {
            listener?.onEventCountChange(it, pet, value)
        }
    }

    fun getListener() = listener

    fun setListener(listener: OnEventCountChangeListener?) {
        this.listener = listener
    }
}
