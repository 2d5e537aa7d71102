/*
 * Holds the state of a pre-search form and copies each choice into both LiveData for the screen
 * and one Parameters object that getParametersV2 hands back. setup must run before any other
 * method, because it fills the lateinit dependencies and parameters and then loads any earlier
 * search from RoverData. After that, selection callbacks change parameters, and some of them also
 * change LiveData. getParametersV2 settles the dates and weekdays according to the mode set by
 * onBarToggled. Filter flags are kept as strings in parameters.extra under the companion keys.
 */
package com.eltatra.android.search.presearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.search.parameters.Parameters
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.api.dates.LongDate
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.StayDates
import com.eltatra.api.location.Location
import com.eltatra.api.models.DogSize
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.PetType
import com.eltatra.api.models.Service
import com.eltatra.api.search.Days
import com.eltatra.api.search.SearchMode
import com.eltatra.api.search.TimeAlone
import java.util.Calendar
import javax.inject.Inject

class PreSearchViewModel @Inject constructor() : ViewModel() {

    //region Constants
    companion object {
        /**
         * Keys into parameters.extra; the callbacks write them as strings, and
         * populateParamsWithRoverData treats only the exact string "true" as set.
         */
        const val NO_CATS_KEY = "no_cats"
        const val NO_DOGS_KEY = "person_does_not_have_dogs"
        const val ONE_CLIENT_KEY = "accepts_only_one_client"
        const val PUPPY_FILTER_KEY = "puppy"
    }
    //endregion

    //region Private Properties
    private lateinit var config: Config
    private lateinit var experimentClient: ExperimentClient
    private lateinit var roverData: RoverData

    /**
     * Changed only by onBarToggled, and it picks the branch that getParametersV2 runs.
     */
    private var searchMode: SearchMode = SearchMode.ONE_TIME
    //endregion

    //region Public Properties
    val selectedStayDates = MutableLiveData<StayDates>()
    val serviceType = MutableLiveData<Service.Type>()
    val location = MutableLiveData<Location>()
    val dogSizes = MutableLiveData<List<DogSize>>()
    val isPuppy = MutableLiveData<Boolean>()
    val dogCompatible = MutableLiveData<Boolean>()
    val catCompatible = MutableLiveData<Boolean>()
    val petType = MutableLiveData<Set<PetType>?>()
    /**
     * Assigned only in setup, so reading it or calling any callback before setup throws.
     */
    lateinit var parameters : Parameters
        private set
    val repeatWeeklyStartDate = MutableLiveData<ShortDate>()
    val days = MutableLiveData<MutableList<Days>>()
    //endregion

    //region Public Methods
    fun prepareForNewSearch() {
        // Keeps the price range only when the stored search's service type equals the current one;
        // a different type, or no stored search while a type is set, clears it.
        if (roverData.searchParams?.serviceType == serviceType.value) {
            return
        }else {
            parameters.clearPriceRange()
        }
    }

    fun setup(type: Service.Type, roverData: RoverData, deviceLocation: Location?,
              config: Config, experimentClient: ExperimentClient) {
        this.roverData =  roverData
        this.config = config
        this.experimentClient = experimentClient
        // Defaults are built first so that populateParamsWithRoverData can overwrite them; the
        // DOG-only pet set stays unless the stored search has its own pet types.
        parameters = Parameters.defaultParams(type, roverData, deviceLocation)
        parameters.petTypes = mutableSetOf(PetType.DOG)
        petType.value = parameters.petTypes
        serviceType.value = type
        location.value = deviceLocation
        populateParamsWithRoverData()
    }

    fun petTypeSelectionChanged(type: PetType, checked: Boolean) {
        // With null petTypes nothing changes; with {DOG, CAT}, unchecking CAT leaves {DOG}, but
        // unchecking DOG in {DOG} leaves it selected.
        if (checked) {
            parameters.petTypes?.add(type)
        } else {
            // Keep at least one pet type selected
            if ((parameters.petTypes?.size ?: 0) > 1) {
                parameters.petTypes?.remove(type)
            }
        }
        // Reassigning the same set notifies observers again even when the set did not change.
        petType.value = parameters.petTypes
    }

    fun locationUpdated(location: Location?) {
        this.location.value = location
        parameters.location = this.location.value
    }

    /**
     * Only parameters changes here; the dogSizes LiveData shares this list after a restore but
     * gets no new emission.
     */
    fun dogSizesChanged(size: DogSize, shouldAdd: Boolean) {
        if (shouldAdd) {
            parameters.dogSizes.add(size)
        } else {
            parameters.dogSizes.remove(size)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun daysSelected(stayDays: List<Days>) {
        // Separate copies, so clearing parameters.days in one-time mode leaves the LiveData list
        // intact.
        days.value = stayDays.toMutableList()
        parameters.days = stayDays.toMutableList()
    }

    fun startDateSelected(startDate: ShortDate) {
        // Stored only in LiveData; getParametersV2 copies it into parameters.start in
        // repeat-weekly mode.
        repeatWeeklyStartDate.value = startDate
    }

    fun timeAloneSelected(timeAlone: TimeAlone) {
        parameters.timeAlone = timeAlone
    }

    fun dogAgeSelected(value: String) {
        parameters.extra[PUPPY_FILTER_KEY] = value
    }

    fun dogFriendlySelected(value: String) {
        // One answer is written under two keys, but on restore only NO_DOGS_KEY sets
        // dogCompatible.
        parameters.extra[ONE_CLIENT_KEY] = value
        parameters.extra[NO_DOGS_KEY] = value
    }

    fun catFriendlySelected(value: String) {
        parameters.extra[NO_CATS_KEY] = value
    }

    fun datesSelected(newDateRange: List<ShortDate>) {
        // An empty list is ignored; [a] gives start = end = a, and [a, b, c] gives a..c with b
        // dropped.
        if(newDateRange.isNotEmpty()) {
            parameters.start = newDateRange.first()
            parameters.end = if (newDateRange.size > 1) newDateRange.last() else parameters.start
            val selections = StayDates(parameters.start, parameters.end, true, 1)
            selectedStayDates.value = selections
            // Dates are read back from the published StayDates so that parameters and the LiveData
            // agree.
            parameters.start = selections.startDate
            parameters.end = selections.endDate
        }
    }

    private fun getClosestDayFromToday(selectedDays: List<Days>): LongDate{
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val todayDate = LongDate.now()
        // Treats ordinal + 1 as a Calendar day-of-week value; with today = 3 and choices 2 and 5,
        // the gaps are 6 and 2, so the result is two days ahead.
        val daysDifference = selectedDays.map { it.ordinal + 1 }.map {
            val difference = it - today
            if(difference < 0) 7 + difference else difference
        }
        // With no selected days the result is today.
        return todayDate.addDays(daysDifference.minOrNull() ?: 0)
    }

    fun shouldShowSecondPage(): Boolean {
        val types = parameters.petTypes
        // {CAT} gives false, and {CAT, DOG} or null gives true; any pets already present always
        // skip the page.
        return parameters.pets.isEmpty() &&
                (types == null || types.size != 1 || !types.contains(PetType.CAT))
    }

    val searchModeTag: String
        get() = searchMode.tag

    /**
     * Returns the same mutable instance, not a copy. One-time mode drops the weekdays and may
     * leave null dates; repeat-weekly mode uses the chosen start or the nearest selected weekday,
     * with no end date.
     */
    fun getParametersV2(): Parameters {
        when(searchMode){
            SearchMode.ONE_TIME -> {
                parameters.days.clear()
                parameters.start = selectedStayDates.value?.startDate
                parameters.end = selectedStayDates.value?.endDate
            }
            SearchMode.REPEAT_WEEKLY -> {
                val start = repeatWeeklyStartDate.value ?: getClosestDayFromToday(days.value ?: emptyList()).toShortDate()
                parameters.start = start
                parameters.end = null
                parameters.days = days.value?.toMutableList() ?: mutableListOf()
            }
        }
        parameters.searchMode = searchMode
        return parameters
    }

    fun onBarToggled(toggleBarOption: Int) {
        if (toggleBarOption == SearchMode.ONE_TIME.id) {
            searchMode = SearchMode.ONE_TIME
            // Assigning values to themselves re-emits them, so the newly shown mode's views
            // refresh; unknown ids change nothing.
            selectedStayDates.value = selectedStayDates.value
        } else if (toggleBarOption == SearchMode.REPEAT_WEEKLY.id) {
            searchMode = SearchMode.REPEAT_WEEKLY
            days.value = days.value
            repeatWeeklyStartDate.value = repeatWeeklyStartDate.value

        }
    }
    //endregion

    //region Private Methods
    private fun populateParamsWithRoverData() {
        // Runs only when an earlier search exists.
        roverData.searchParams?.let { searchParams ->
            experimentClient.report(Experiment.Definition.TRAVELING_SEARCH_BY_ADDRESS)
            // Exposure is reported before the group is checked; in the variant, services at the
            // requester's home keep the device location.
            val isInAddressExperiment = config.isInGroup(Experiment.Definition.TRAVELING_SEARCH_BY_ADDRESS, "variant")
            if(isInAddressExperiment) {
                if(serviceType.value?.location != Service.Type.Location.REQUESTER_HOME) {
                    locationUpdated(searchParams.location)
                }
            } else {
                locationUpdated(searchParams.location)
            }

            daysSelected(searchParams.days) // Day of week
            datesSelected(mutableListOf<ShortDate>().apply {
                searchParams.start?.let { add(it) }
                searchParams.end?.let { add(it) }
            })
            // Start is captured here, before the day-of-week branch below may set it to null.
            if (serviceType.value?.supports_repeat_bookings == true) repeatWeeklyStartDate.value = parameters.start
            // Day-of-week services keep weekdays and drop dates; the others do the opposite,
            // though selectedStayDates still holds the restored dates.
            if (serviceType.value?.supports_day_of_week_search == true) {
                parameters.start = null
                parameters.end = null
            } else {
                parameters.days.clear()
            }
            parameters.dogSizes.clear()
            searchParams.dogSizes.forEach { parameters.dogSizes.add(it) }
            dogSizes.value = parameters.dogSizes
            parameters.extra = searchParams.extra

            // A missing key or any other value reads as false.
            isPuppy.value = parameters.extra[PUPPY_FILTER_KEY] as String? == "true"
            dogCompatible.value = parameters.extra[NO_DOGS_KEY] as String? == "true"
            catCompatible.value = parameters.extra[NO_CATS_KEY] as String? == "true"
            // A null set keeps the DOG default from setup.
            searchParams.petTypes?.let {
                parameters.petTypes = it
                petType.value = it
            }
            parameters.minPrice = searchParams.minPrice
            parameters.maxPrice = searchParams.maxPrice
        }
    }
    //endregion
}
