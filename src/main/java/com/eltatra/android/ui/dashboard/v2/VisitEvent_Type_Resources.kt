/*
 * Maps each VisitEvent.Type to its icon drawable, question string and description string as
 * extension properties. Each when has no else branch, so it must cover every enum constant. A new
 * type must be added to all three mappings.
 */
package com.eltatra.android.ui.dashboard.v2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.eltatra.android.R
import com.eltatra.api.models.servicedelivery.VisitEvent.Type

@get:DrawableRes
val Type.iconRes: Int
    get() = when (this){
        Type.PEE -> R.drawable.ic_event_pee
        Type.POOP -> R.drawable.ic_event_poop
        Type.MEAL -> R.drawable.ic_event_food
        Type.WATER -> R.drawable.ic_event_water
    }

@get:StringRes
val Type.questionRes: Int
    get() = when (this){
        Type.MEAL -> R.string.event_type_meal_question
        Type.WATER -> R.string.event_type_water_question
        Type.POOP -> R.string.event_type_poop_question
        Type.PEE -> R.string.event_type_pee_question
    }

@get:StringRes
val Type.titleRes: Int
    get() = when (this){
        Type.PEE -> R.string.event_type_pee_description
        Type.POOP -> R.string.event_type_poop_description
        Type.MEAL -> R.string.event_type_meal_description
        Type.WATER -> R.string.event_type_water_description
    }
