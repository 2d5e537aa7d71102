package com.eltatra.android.lockrates

import com.eltatra.api.CalculatedRates
import com.eltatra.api.LockRatesClient
import com.eltatra.api.LockedRates
import com.eltatra.api.UpdateLockRatesRequest
import com.eltatra.api.models.BookingAddOn

import io.reactivex.a_2
import io.reactivex.b0_2

import javax.inject.Inject

/**
 * Passes calls through to LockRatesClient. Only the add-ons call reshapes its result.
 */
class LockRatesRepository @Inject constructor(
    private val client: LockRatesClient
) {
    fun getLockedRates(
        lockServiceUrl: String
    ): b0_2<LockedRates> = client.getLockedRates(lockServiceUrl)

    fun createRates(
        lockServiceUrl: String,
        services: UpdateLockRatesRequest
    ): a_2 = client.postRates(lockServiceUrl, services)

    /**
     * Uses the same lock-service URL that createRates posts to.
     */
    fun removeRates(
        lockServiceUrl: String
    ): a_2 = client.deleteRates(lockServiceUrl)

    fun getBookingAddons(
        conversationUrl: String
    ): b0_2<List<BookingAddOn>> = client.getConversation(conversationUrl)
            .map{it.bookingAddOns ?: listOf()}

    fun getCalculatedLockedRates(
        lockServiceUrl: String,
        conversationUrl: String
    ): b0_2<CalculatedRates> = client.postCalculateLockedRates(lockServiceUrl, conversationUrl)
}
