/*
 * Keeps one person's availability calendar in memory, fetches and edits it through
 * AvailabilityCalendarRepository, and tells java.util.Observable observers when it changes.
 * refresh fetches the confirmed-availability status (only for a Self), then the size limit, then
 * the calendar window. startLoadMore appends the next window to the data already held.
 * markSpacesForDates and clearSpacesForDates send an edit to the server and then patch the local
 * days. isLoading is set as soon as refresh, startLoadMore or markSpacesForDates is called,
 * rejects overlapping calls, and is cleared in doFinally. With person null, the loads complete
 * without fetching anything.
 */
package com.eltatra.android.ui.calendar.avail

import com.eltatra.android.config.Config
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.Self
import com.eltatra.api.models.calendar.AvailabilityCalendar
import com.eltatra.api.models.calendar.AvailableDay
import com.eltatra.api.models.calendar.ConfirmedAvailability
import com.eltatra.func.RoverLists
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Observable
import javax.inject.Inject
import javax.inject.Provider

class AvailCalLoader @Inject constructor(
    private val calendarRepository: AvailabilityCalendarRepository,
    private val apiKey: Provider<ApiKey>,
    private val config: Config,
    private val roverSchedulers: RoverSchedulers
) : Observable() {

    /**
     * updateLocalData replaces this whole object. Only updateLocalAvailData edits its day entries
     * in place.
     */
    var calendarData: AvailabilityCalendar? = null
        private set

    var isLoading: Boolean = false
        private set

    var person: PersonSummary? = null

    /**
     * Null until the first successful fetch in updateSizeLimitIfNeeded. While null, canLoadMore
     * returns false.
     */
    private var sizeLimit: Int? = null

    var confirmedAvailability: ConfirmedAvailability = ConfirmedAvailability()
        private set

    private fun loadCalendarData(): Completable {
        val person = this.person
        if (person != null) {
            val start = ShortDate.today()
            // The window runs from today to ADDITIONAL_DAYS ahead, moved by truncateToEndOfMonth
            // and then one more day, so the end bound is one day past the truncated date.
            val end = start.addDays(ADDITIONAL_DAYS).truncateToEndOfMonth().addDays(1)
            return this.calendarRepository
                .getCalendar(person = person,
                    startDate = start,
                    endDate = end)
                .flatMapCompletable {
                    // The response's bounds are overwritten with the requested ones, so
                    // canLoadMore and startLoadMore measure the window that was asked for.
                    it.start = start
                    it.end = end
                    // replaceAll is true, so any days loaded earlier are dropped.
                    this.updateLocalData(it, true)
                }
        } else {
            return Completable.complete()
        }
    }

    private fun updateConfirmAvailabilityStatus(): Completable {
        val gcaStatusOverridePref = config.confirmedAvailabilityStatus
        // A null setting, or one containing "use api", fetches from the server. Any other string
        // is turned into a debug value with no network call.
        if (gcaStatusOverridePref == null || gcaStatusOverridePref.contains("use api")) {
            val person = this.person
            if (person != null) {
                return this.calendarRepository.getConfirmedAvailabilityStatus(person)
                    .flatMapCompletable {
                        this.confirmedAvailability = it
                        return@flatMapCompletable Completable.complete()
                    }
            }
        } else {
            this.confirmedAvailability = ConfirmedAvailability.createDebugValue(gcaStatusOverridePref)
        }
        // Under "use api" with no person, nothing is fetched and confirmedAvailability keeps its
        // old value.
        return Completable.complete()
    }

    private fun updateLocalAvailData(first: AvailableDay,
                                     last: AvailableDay,
                                     calendars: List<AvailableDay.Availability>) {
        this.calendarData?.availability?.forEach {
            // The range is inclusive at both ends. setChanged arms the later notifyObservers in
            // markSpacesForDates. If no day falls in range, that notifyObservers call reports
            // nothing.
            if (it >= first && it <= last) {
                this.setChanged()
                it.calendars = calendars
            }
        }
    }

    // This needs to be observed in order for it to do anything.
    internal fun updateLocalData(newData: AvailabilityCalendar,
                                 replaceAll: Boolean): Completable =
        Completable.create { subscriber ->
            val copy = AvailabilityCalendar()
            // The new calendar is built as a separate object, so calendarData is swapped in one
            // assignment rather than grown in place.
            copy.start = newData.start
            copy.end = newData.end
            copy.preferences = newData.preferences
            copy.availability = ArrayList()
            // With replaceAll false, the existing days come first and the new days are appended
            // after them. Duplicate days are not removed.
            if (!replaceAll) {
                this.calendarData?.availability?.let {
                    copy.availability.addAll(it)
                }
            }
            copy.availability.addAll(newData.availability)

            this.calendarData = copy

            subscriber.onComplete()
        }
        .subscribeOn(this.roverSchedulers.mainThread())
        .doFinally { this.let { it.setChanged(); it.notifyObservers() } }

    private fun updateSizeLimitIfNeeded(): Completable {
        val storedValue = this.sizeLimit

        // Only the first successful call hits the repository; later calls reuse the cached number.
        // If the fetch fails, sizeLimit stays null and the error ends the refresh chain.
        val fetchAction = if (storedValue == null) {
            this.calendarRepository.getCalendarSizeLimit()
        } else {
            Single.just(storedValue)
        }

        return fetchAction
            .doOnSuccess { this.sizeLimit = it }
            .ignoreElement()
    }

    fun canLoadMore(): Boolean {
        // For example, with a limit of 365 and a window whose start and end are 200 days apart,
        // more can be loaded. A null limit, null data or a null bound returns false.
        sizeLimit?.let { limit ->
            calendarData?.let { calendarData ->
                calendarData.start?.let { start ->
                    calendarData.end?.let { end ->
                        return start.daysApart(end) < limit
                    }
                }
            }
        }
        return false
    }

    fun clearSpacesForDates(first: AvailableDay, last: AvailableDay): Completable {
        val availSlots = RoverLists.map(this.calendarData?.preferences) {
            // Clearing means sending an availability of 0 for every calendar listed in the
            // preferences, over the whole range.
            AvailableDay.Availability(it.calendar_id, 0)
        }
        return this.markSpacesForDates(first, last, availSlots)
    }

    fun markSpacesForDates(first: AvailableDay,
                           last: AvailableDay,
                           availSlots: List<AvailableDay.Availability>): Completable {
        if (this.isLoading) {
            return Completable.error(RuntimeException("already loading"))
        }

        this.isLoading = true

        // A missing person or URL falls back to an empty calendar URL, which is passed to the
        // repository unchanged.
        val calendar = this.person?.urls?.calendar ?: ""

        return this.calendarRepository
            .updateAvailability(calendar, availSlots, first.date, last.date)
            .andThen(Completable.defer {
                this.updateLocalAvailData(first, last, availSlots)
                Completable.complete()
            })
            .andThen(Completable.defer {
                // The confirmed-availability status is fetched again after an edit.
                this.updateConfirmAvailabilityStatus()
            })
            .observeOn(this.roverSchedulers.mainThread())
            .andThen(Completable.fromAction {
                // This runs on the main thread because of the observeOn above.
                this.notifyObservers()
            })
            .doFinally { this.isLoading = false }
    }

    fun refresh(): Completable =
        if (this.isLoading) {
            Completable.error(RuntimeException("already loading"))
        } else {
            this.isLoading = true
            // The status is fetched only when person is a Self.
            val updateGCA = if (this.person is Self) {
                this.updateConfirmAvailabilityStatus()
            } else Completable.complete()
            // subscribeOn io starts the chain off the main thread. Its last step, updateLocalData,
            // subscribes on the main thread.
            updateGCA
                .subscribeOn(this.roverSchedulers.io())
                .andThen(this.updateSizeLimitIfNeeded())
                .andThen(this.loadCalendarData())
                .doFinally { this.isLoading = false }
        }

    fun startLoadMore(): Completable =
        if (this.isLoading) {
            Completable.error(RuntimeException("already loading"))
        } else {
            this.isLoading = true
            // The next window starts at the current end, or at today if nothing is loaded yet.
            val start = this.calendarData?.end ?: ShortDate.today()
            val nextEnd = start.addDays(ADDITIONAL_DAYS).truncateToEndOfMonth().addDays(1)
            this.person?.let { person ->
                this.calendarRepository.getCalendar(person, start, nextEnd)
                    .subscribeOn(this.roverSchedulers.mainThread())
                    .flatMapCompletable {
                        // The merged copy keeps the original start, so the window only grows. It
                        // already holds the old and new days, which is why updateLocalData is
                        // called with replaceAll true.
                        val copy = AvailabilityCalendar()
                        copy.start = this.calendarData?.start
                        copy.end = nextEnd
                        copy.preferences = it.preferences
                        copy.availability = ArrayList()
                        copy.availability.addAll(this.calendarData?.availability ?: emptyList())
                        copy.availability.addAll(it.availability)
                        this.updateLocalData(copy, true)
                    }
                    .doFinally { this.isLoading = false }
            } ?: run {
                // With no person, the flag is cleared at once, because no doFinally will run.
                this.isLoading = false
                Completable.complete()
            }
        }

    fun updateAvailability(confirmedAvailability: ConfirmedAvailability): Completable {
        // Sends the status to the server only. The local confirmedAvailability is not changed
        // here.
        return this.person?.let { this.calendarRepository.updateConfirmedAvailabilityStatus(it, confirmedAvailability) }
            ?: Completable.complete()
    }

    companion object {
        /**
         * How many days past the start a load reaches before end-of-month truncation.
         */
        const val ADDITIONAL_DAYS = 180
    }
}
