/*
 * Wraps AvailabilityCalendarApi, building request bodies from plain arguments and merging two
 * calls into one result for service options. Most methods forward their arguments unchanged.
 * Nothing is sent until the returned Single or Completable is subscribed.
 */
package com.eltatra.api.calendar

import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.calendar.AvailabilityCalendar
import com.eltatra.api.models.calendar.AvailableDay
import com.eltatra.api.models.calendar.ConfirmedAvailability
import com.eltatra.api.models.calendar.Survey
import com.eltatra.api.models.calendar.SurveyResponse
import com.eltatra.api.responses.OptionsResponse
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class AvailabilityCalendarClient @Inject constructor(
  private val api: AvailabilityCalendarApi) {

  fun getCalendar(
      url: String,
      startDate: ShortDate,
      endDate: ShortDate
  ): Single<AvailabilityCalendar> = api.getCalendar(url, startDate, endDate)

  fun getCalendarSurvey(url: String): Single<Survey> = api.getCalendarSurvey(url)

  fun getConfirmedAvailabilityStatus(
      url: String
  ) = api.getConfirmedAvailabilityStatus(url)

  /**
   * Sends the GET and the OPTIONS request to the same url and waits for both. The GET map is
   * written into the OptionsResponse, so the emitted object is the OPTIONS result itself, changed
   * in place. If either request fails, the whole Single fails.
   */
  fun getServiceOptions(url: String): Single<OptionsResponse> {
    return api.getServiceOptionValues(url)
        .zipWith(api.getServiceOptions(url),
            BiFunction<Map<String, Any>, OptionsResponse, OptionsResponse> { values, optionsResponse ->
              optionsResponse.apply {
                this.values = values
              }
            })
  }

  fun submitSelection(
      url: String,
      optionKey: String
  ): Single<SurveyResponse> = api.submitSelection(url, SendSurveyOptionBody(optionKey))

  /**
   * Builds the day list with AvailableDay.range from the dates and slots. It then repeats the same
   * start and end dates as query parameters.
   */
  fun updateAvailability(
      url: String,
      startDate: ShortDate,
      endDate: ShortDate,
      availSlots: List<AvailableDay.Availability>
  ) = api
      .updateAvailability(
          url,
          UpdateAvailabilityCalendarBody(
              AvailableDay.range(
                  startDate,
                  endDate,
                  availSlots)
          ),
          startDate,
          endDate)

  fun updateCalendarSettings(url: String, body: Map<String, Boolean>) = api.updateSettings(url, body)

  fun updateConfirmedAvailability(
      url: String,
      availability: List<ConfirmedAvailability.Item>
  ) = api.updateConfirmedAvailability(
      url,
      ConfirmAvailabilityBody(availability))
}
