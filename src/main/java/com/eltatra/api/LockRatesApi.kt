/*
 * Declares the lock-rate HTTP calls for Retrofit, where every call takes its whole target through
 * @Url rather than a fixed path. Reads return a Single of the parsed body, and writes return a
 * Completable.
 */
package com.eltatra.api

import com.eltatra.api.models.Conversation
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface LockRatesApi {
	@GET
	fun getConversation(@Url conversationUrl: String): Single<Conversation>

	@GET
	fun getLockedRates(@Url lockServiceUrl: String): Single<LockedRates>

	@POST
	fun postCalculateLockedRates(@Url lockServiceUrl: String, @Body conversation: CalculatedRatesRequestBody): Single<CalculatedRates>

	@POST
	fun postRates(@Url lockServiceUrl: String, @Body body: UpdateLockRatesRequest): Completable

	@DELETE
	fun deleteRates(@Url lockServiceUrl: String): Completable
}
