package com.eltatra.api.calendar

import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.calendar.AvailabilityCalendar
import com.eltatra.api.models.calendar.ConfirmedAvailability
import com.eltatra.api.models.calendar.Survey
import com.eltatra.api.models.calendar.SurveyResponse
import com.eltatra.api.responses.OptionsResponse
import io.reactivex.a_2
import io.reactivex.b0_2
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
  ): b0_2<AvailabilityCalendar>

  @GET
  fun getCalendarSurvey(@Url url: String): b0_2<Survey>

  @GET
  fun getConfirmedAvailabilityStatus(@Url url: String): b0_2<ConfirmedAvailability>

  /**
   * Sends an HTTP OPTIONS request to the same url that getServiceOptionValues reads with GET.
   */
  @OPTIONS
  fun getServiceOptions(@Url url: String): b0_2<OptionsResponse>

  @GET
  fun getServiceOptionValues(@Url url: String): b0_2<Map<String, Any>>

  @PUT
  fun submitSelection(
      @Url url: String,
      @Body body: SendSurveyOptionBody
  ): b0_2<SurveyResponse>

  /**
   * The date range is sent twice: as per-day entries in the body and as query parameters.
   */
  @PUT
  fun updateAvailability(
      @Url url: String,
      @Body body: UpdateAvailabilityCalendarBody,
      @Query("start_date") startDate: ShortDate,
      @Query("end_date") endDate: ShortDate
  ): a_2

  @PATCH
  fun updateConfirmedAvailability(
      @Url url: String,
      @Body confirmAvailabilityBody: ConfirmAvailabilityBody
  ): a_2

  @PUT
  fun updateSettings(@Url url: String, @Body body: Map<String, Boolean>): a_2
}
