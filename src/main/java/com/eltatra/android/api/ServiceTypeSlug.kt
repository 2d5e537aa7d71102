/*
 * Lists each service type with its API slug, the DisplayableText that names it, and its icon
 * drawable. Assignment and browse entries for the same service share the same text class and icon
 * but have different slugs, and every entry creates its own text instance. UNKNOWN is the fallback
 * returned by the lookups and pairs the unknown-service text with icon 0.
 */
package com.eltatra.android.api

import androidx.annotation.DrawableRes
import com.eltatra.android.R

enum class ServiceTypeSlug(val slug: String, val displayableText: DisplayableText, @DrawableRes val icon: Int) {
    ASSIGNMENT_DOG_WALKING("on-demand-dog-walking", DogWalkingText(), R.drawable.ic_walking),
    ASSIGNMENT_DROP_IN("on-demand-drop-in", DropInText(), R.drawable.ic_drop_in),
    DOG_WALKING("dog-walking", DogWalkingText(), R.drawable.ic_walking),
    DROP_IN("drop-in", DropInText(), R.drawable.ic_drop_in),
    DAY_CARE("doggy-day-care", DayCareText(), R.drawable.ic_daycare),
    HOUSE_SITTING("overnight-traveling", HouseSittingText(), R.drawable.ic_sitting),
    BOARDING("overnight-boarding", BoardingText(), R.drawable.ic_boarding),
    GROOMING("dog-grooming", GroomingText(), R.drawable.ic_grooming),
    ASSIGNMENT_GROOMING("on-demand-grooming", GroomingText(), R.drawable.ic_grooming),
    UNKNOWN("", UnknownText(), 0)
}
