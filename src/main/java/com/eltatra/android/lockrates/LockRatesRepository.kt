/*
 * Thin reactive layer over LockRatesClient for reading, creating, removing and calculating locked
 * rates and for reading a conversation's booking add-ons. Each method passes its URL arguments
 * straight to one client call; only getBookingAddons changes the result.
 */
package com.eltatra.android.lockrates

import com.eltatra.api.CalculatedRates
import com.eltatra.api.LockRatesClient
import com.eltatra.api.LockedRates
import com.eltatra.api.UpdateLockRatesRequest
import com.eltatra.api.models.BookingAddOn

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class LockRatesRepository @Inject constructor(
    private val client: LockRatesClient
) {
    fun getLockedRates(
        lockServiceUrl: String
    ): Single<LockedRates> = client.getLockedRates(lockServiceUrl)

    fun createRates(
        lockServiceUrl: String,
        services: UpdateLockRatesRequest
    ): Completable = client.postRates(lockServiceUrl, services)

    fun removeRates(
        lockServiceUrl: String
    ): Completable = client.deleteRates(lockServiceUrl)

    fun getBookingAddons(
        conversationUrl: String
    ): Single<List<BookingAddOn>> = client.getConversation(conversationUrl)
            .map{it.bookingAddOns ?: listOf()}

    fun getCalculatedLockedRates(
        lockServiceUrl: String,
        conversationUrl: String
    ): Single<CalculatedRates> = client.postCalculateLockedRates(lockServiceUrl, conversationUrl)
}
