/*
 * Thin injectable wrapper over LockRatesApi that passes most calls through unchanged and only
 * builds the calculator URL and its request body itself.
 */
package com.eltatra.api

import com.eltatra.api.models.Conversation
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class LockRatesClient @Inject constructor(private val api: LockRatesApi) {

	fun deleteRates(lockServiceUrl: String): Completable {
		return api.deleteRates(lockServiceUrl)
	}

	fun getConversation(conversationUrl: String): Single<Conversation> {
		return api.getConversation(conversationUrl)
	}

	fun getLockedRates(lockServiceUrl: String): Single<LockedRates> {
		return api.getLockedRates(lockServiceUrl)
	}

	fun postCalculateLockedRates(lockServiceUrl: String, conversationUrl: String): Single<CalculatedRates> {
		// Plain concatenation, so lockServiceUrl must end in a slash: ".../lock/" becomes
		// ".../lock/calculator/", while ".../lock" would become ".../lockcalculator/".
		val url = lockServiceUrl + "calculator/"
		return api.postCalculateLockedRates(url, CalculatedRatesRequestBody(conversationUrl))
	}

	fun postRates(lockServiceUrl: String, rates: UpdateLockRatesRequest): Completable {
		return api.postRates(lockServiceUrl, rates)
	}

}
