package com.eltatra.android.ui.calendar.avail

import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.calendar.AvailabilityCalendarClient
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Self
import com.eltatra.api.models.Service
import com.eltatra.api.models.calendar.AvailabilityCalendar
import com.eltatra.api.models.calendar.AvailableDay
import com.eltatra.api.models.calendar.ConfirmedAvailability
import com.eltatra.api.models.calendar.Survey
import com.eltatra.api.models.calendar.SurveyResponse
import com.eltatra.api.profile.UserClient
import com.eltatra.api.responses.OptionsResponse
import com.eltatra.api.urls.BaseUrl
import com.eltatra.api.urls.BaseUrlsClient

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import io.reactivex.functions.BiFunction

import javax.inject.Inject
import javax.inject.Provider

/**
 * Repository providing a clean API for obtaining or updating a person's availability.
 *
 */
class AvailabilityCalendarRepository @Inject constructor(private val calendarClient: AvailabilityCalendarClient,
                                                         private val baseUrlsClient: BaseUrlsClient,
                                                         private val userClient: UserClient,
                                                         private val schedulers: RoverSchedulers,
                                                         private val apiKey: Provider<ApiKey>) {

    /**
     * Returns an AvailabilityCalendar over the date range specified for a given person.
     *
     * @param person The PersonSummary object.
     * @param startDate The starting date of the range over which to return availability data.
     * @param endDate The ending date of the range over which to return availability data.
     */
    fun getCalendar(person: PersonSummary, startDate: ShortDate, endDate: ShortDate): Single<AvailabilityCalendar> {

        // The owner calendar URL is used only when an API key exists and its person matches the
        // requested person. Signed-out viewers, and anyone viewing another person's calendar, get
        // the public calendar URL.
        val url = if (apiKey.get() == null || person.url != apiKey.get().person)
                    person.urls.public_calendar else person.urls.calendar

        // Subscribing on the IO scheduler keeps the network call off the subscribing thread. The
        // other calls below do the same.
        return calendarClient.getCalendar(url, startDate, endDate).subscribeOn(schedulers.io())
    }

    /**
     * Returns all calendar settings for the passed in list of services, which settings can be adjusted
     * via calendar settings page.
     *
     * @param personServices the services to fetch the calendar settings for.
     */
    fun getCalendarSettings(personServices: List<Service>): Single<List<OptionsResponse.Meta<Service>>> {
        // This makes one options request per service. flatMapSingle emits results in completion
        // order, so the list is sorted by service name afterwards to keep a stable order. Any
        // failed request fails the whole Single, and an empty list yields an empty list.
        return Observable.fromIterable(personServices)
                .flatMapSingle{ Single.just(it).zipWith(calendarClient.getServiceOptions(it.urls.calendar_settings),
                        BiFunction<Service, OptionsResponse, OptionsResponse.Meta<Service>> {
                            // Each Meta pairs the service with its options response, so every
                            // setting stays tied to the service it belongs to.
                            service, response -> OptionsResponse.Meta(service, response, response.values, "PUT")
                        }) }
                .toList()
                .map {it.sortedBy { it.key.name } }
                .subscribeOn(schedulers.io())
    }

    /**
     * Returns the maximum number of days allowed in the future that a date calendar days may be set.
     */
    fun getCalendarSizeLimit(): Single<Int> {
        // Falls back to 450 in three cases: the request fails, the value is null or blank, or it
        // is not a number. For example, "30" gives 30, while "" or "abc" give 450.
        return baseUrlsClient.getBaseConstant(BaseUrl.Constants.MAX_CALENDAR_DAYS_IN_FUTURE)
                .onErrorReturnItem("450")
                .map { Integer.parseInt(if (it.isNullOrBlank()) "450" else it) }
                .onErrorReturnItem(450)
                .toSingle(450)
                .subscribeOn(schedulers.io())
    }

    /**
     * Returns the survey associated with a given selection of available days on an AvailabilityCalendar.
     *
     * @param url The url of the survey to retrieve.
     */
    fun getCalendarSurvey(url: String): Single<Survey> {
        return calendarClient.getCalendarSurvey(url).subscribeOn(schedulers.io())
    }

    /**
     * Returns a person's confirmed availability status.
     *
     * @param person The PersonSummary object.
     */
    fun getConfirmedAvailabilityStatus(person: PersonSummary): Single<ConfirmedAvailability> {
        return calendarClient.getConfirmedAvailabilityStatus(person.urls.confirmed_availability).subscribeOn(schedulers.io())
    }

    /**
     * Returns the self.
     *
     */
    fun getMe(): Single<Self> {
        return userClient.startGetMe().subscribeOn(schedulers.io())
    }

    /**
     * Records the submission of a selection of available days to the API.
     *
     * @param url The url of the API resource for which to record the survey response.
     * @param optionKey The key to identifying the value selected on a submitted survey.
     */
    fun submitSelection(url: String, optionKey: String): Single<SurveyResponse> {
        return calendarClient.submitSelection(url, optionKey).subscribeOn(schedulers.io())
    }

    /**
     * Records updates to a person's availability to the API.
     *
     * @param url The url of the API resource for which to update the person's calendar.
     * @param availSlots A list of available slots representing a user's available times over a series of days
     * @param startDate The first date for which to update the person's available times according to the updates in {availSlots}
     * @param endDate The last date for which to update the person's available times according to the updates in {availSlots}
     */
    fun updateAvailability(url: String, availSlots: List<AvailableDay.Availability>,
                           startDate:ShortDate, endDate: ShortDate) : Completable {
        return calendarClient.updateAvailability(
                url = url,
                startDate = startDate,
                endDate = endDate,
                availSlots = availSlots
        ).subscribeOn(schedulers.io())
    }

    /**
     * Save updated calendar settings for a given service to the API.
     *
     * @param map The map of services and associated settings to be updated.
     */
    fun updateCalendarSettings(map: Map<Service, Map<String, Boolean?>>): Completable {
        // This makes one request per service, each subscribed on the IO scheduler, so merge runs
        // them concurrently rather than one after another.
        val diffs = map.entries.map { (service, settings) ->
            calendarClient.updateCalendarSettings(service.urls.calendar_settings, settings as Map<String, Boolean>)
                    .subscribeOn(schedulers.io())
        }
        // Completes only after every update completes. The first error ends the result with that
        // error, and an empty map completes immediately.
        return Completable.merge(diffs)
    }

    /**
     * Records the confirmed availability status of a person to the API.
     *
     * @param person The PersonSummary object.
     * @param confirmedAvailability The ConfirmedAvailability object to send to the API.
     */
    fun updateConfirmedAvailabilityStatus(person: PersonSummary, confirmedAvailability: ConfirmedAvailability):
                                                                                        Completable {
        val url = person.urls.confirmed_availability
        // Only the availability value is sent, not the whole ConfirmedAvailability object.
        val confirmed = confirmedAvailability.availability
        return calendarClient.updateConfirmedAvailability(url, confirmed)
                .subscribeOn(schedulers.io())
    }
}
