/*
 * Predicate for finding a matching add-on: if the captured add-on is an alternative rate, it
 * matches by pet, otherwise by slug.
 */
package com.eltatra.android.requesteditor

import com.eltatra.api.models.BookingAddOn

internal class BookingAddOnRateMatcher(
    private val addOn: BookingAddOn
) : (BookingAddOn) -> Boolean {

    override fun invoke(it: BookingAddOn): Boolean {
        return if (addOn.is_alternative_rate)
            (it.is_alternative_rate && it.pet == addOn.pet)
        else
            (it.slug == addOn.slug)
    }
}
