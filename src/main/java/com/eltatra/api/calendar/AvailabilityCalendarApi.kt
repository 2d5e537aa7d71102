/*
 * Declares the Retrofit calls for an availability calendar, and each one takes its whole target
 * through @Url instead of a fixed path, so the caller chooses the endpoint. Reads return RxJava
 * Singles of parsed models. Every write except the survey selection returns Completable, which
 * reports only success or failure.
 */
package com.eltatra.api.calendar

import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.calendar.AvailabilityCalendar
import com.eltatra.api.models.calendar.ConfirmedAvailability
import com.eltatra.api.models.calendar.Survey
import com.eltatra.api.models.calendar.SurveyResponse
import com.eltatra.api.responses.OptionsResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.OPTIONS
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface AvailabilityCalendarApi {
  @GET
  fun getCalendar(
      @Url url: String,
      @Query("start_date") startDate: ShortDate,
      @Query("end_date") endDate: ShortDate
  ): Single<AvailabilityCalendar>

  @GET
  fun getCalendarSurvey(@Url url: String): Single<Survey>

  @GET
  fun getConfirmedAvailabilityStatus(@Url url: String): Single<ConfirmedAvailability>

  /**
   * Issues an HTTP OPTIONS request. AvailabilityCalendarClient pairs its result with the GET to
   * the same url.
   */
  @OPTIONS
  fun getServiceOptions(@Url url: String): Single<OptionsResponse>

  @GET
  fun getServiceOptionValues(@Url url: String): Single<Map<String, Any>>

  @PUT
  fun submitSelection(
      @Url url: String,
      @Body body: SendSurveyOptionBody
  ): Single<SurveyResponse>

  /**
   * The date range goes both inside the body's day list and as query parameters.
   */
  @PUT
  fun updateAvailability(
      @Url url: String,
      @Body body: UpdateAvailabilityCalendarBody,
      @Query("start_date") startDate: ShortDate,
      @Query("end_date") endDate: ShortDate
  ): Completable

  @PATCH
  fun updateConfirmedAvailability(
      @Url url: String,
      @Body confirmAvailabilityBody: ConfirmAvailabilityBody
  ): Completable

  @PUT
  fun updateSettings(@Url url: String, @Body body: Map<String, Boolean>): Completable
}
