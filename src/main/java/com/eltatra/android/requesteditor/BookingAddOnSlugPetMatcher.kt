/*
 * Predicate that accepts add-ons sharing both slug and pet with the captured add-on.
 */
package com.eltatra.android.requesteditor

import com.eltatra.api.models.BookingAddOn

internal class BookingAddOnSlugPetMatcher(private val addOn: BookingAddOn) : (BookingAddOn) -> Boolean {
    override fun invoke(it: BookingAddOn): Boolean {
        return it.slug == addOn.slug && it.pet == addOn.pet
    }
}
