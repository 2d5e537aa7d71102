/*
 * Runs searches one at a time and tells weakly held listeners about the results. startSearch
 * validates the parameters, stores them in the repository and wraps them in a Result. If no search
 * is running, that Result becomes inProgress and triggerSearch builds and sends its query.
 * Otherwise it takes the single next slot, replacing any search already waiting there. When a
 * request ends, prepareNextSearch promotes next and starts it; success sets current and notifies
 * result listeners, failure notifies failure listeners, and onDestroy disposes
 * compositeDisposable, which the search subscriptions are handed to.
 */
package com.eltatra.android.ui.search

import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentActivity

import com.eltatra.android.AndroidFWHelper
import com.eltatra.android.config.Config
import com.eltatra.android.location.LocationProvider
import com.eltatra.android.search.SearchRepository
import com.eltatra.android.search.parameters.Parameters
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.AsyncTaskWithDialog
import com.eltatra.android.ui.app.BadgeInfoStyledDialog
import com.eltatra.android.utils.inject.PerActivity
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.android.wrappers.BuildWrapper
import com.eltatra.api.LogManager
import com.eltatra.api.location.Location
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.Service
import com.eltatra.api.models.servicedelivery.DialogData
import com.eltatra.api.responses.SearchOptionField
import com.eltatra.api.search.SearchQuery
import com.eltatra.api.search.SearchQueryV2
import com.eltatra.api.search.TimeAlone
import com.eltatra.func.RoverLists

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference

import javax.inject.Inject

@PerActivity
class SearchPresenter @Inject constructor(
        private val fragmentActivity: FragmentActivity,
        private val analytics: SearchAnalytics,
        private val searchRepository: SearchRepository,
        private val deviceLocation: LocationProvider,
        private val buildWrapper: BuildWrapper,
        private val experimentClient: ExperimentClient,
        private val roverSchedulers: RoverSchedulers,
        private val config: Config,
        private val badgeInfoStyledDialog: BadgeInfoStyledDialog) {

    /**
     * Latest search that completed successfully; success listeners receive this Result.
     */
    @VisibleForTesting()
    var current: Result? = null
    /**
     * Search whose request is running, or null when idle; startSearch only calls triggerSearch
     * directly while this is null.
     */
    @VisibleForTesting()
    var inProgress: Result? = null
    /**
     * At most one queued search. Starting B and then C while A runs leaves only C to run after A,
     * so B never runs.
     */
    @VisibleForTesting()
    var next: Result? = null
    /**
     * Weak references, so the presenter does not keep listeners alive; collected entries are
     * skipped when notifying and pruned on the next add.
     */
    @VisibleForTesting()
    val callbacks: MutableList<WeakReference<OnSearchResult>> = mutableListOf()
    @VisibleForTesting()
    val failureCallbacks: MutableList<WeakReference<OnSearchFail>> = mutableListOf()
    /**
     * Search option fields per service type, filled by fetchFilterOptions and exposed through
     * extraFields.
     */
    @VisibleForTesting()
    var extraSearchFields : HashMap<Service.Type, List<SearchOptionField>> = HashMap()

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Failure listeners hear only if the failed Result is still the running one or nothing is
     * queued; either way, any queued search is started next.
     */
    private fun handleSearchFailedCallback(srr: Result?) {
        if(srr == inProgress || next == null) {
            this.triggerFailureCallback()
        }
        prepareNextSearch()
    }

    /**
     * With nothing queued, inProgress becomes null, which lets the following startSearch run at
     * once.
     */
    private fun prepareNextSearch() {
        inProgress = next
        val nextProgress = inProgress
        next = null
        if(nextProgress != null) {
            triggerSearch()
        }
    }

    /**
     * Compares by identity and removes only the first match, so a callback added twice keeps one
     * entry.
     */
    private fun <T> removeReference(list: MutableList<WeakReference<T>>, callbackToFind: T) {
        val iterator = list.iterator()

        while (iterator.hasNext()) {
            val item = iterator.next()

            if(item.get() === callbackToFind) {
                iterator.remove()
                break
            }
        }
    }

    /**
     * Iterates under the list lock, so add calls on other threads cannot change the list mid-loop.
     */
    private fun triggerFailureCallback() {
        synchronized(failureCallbacks) {
            for (weakReference in failureCallbacks) {
                val callback = weakReference.get()

                callback?.searchFail()
            }
        }
    }

    /**
     * Builds the query for inProgress from its parameters, mutating them when the location is
     * filled in; with inProgress null it does nothing.
     */
    private fun triggerSearch() {
        val result = inProgress
        if(result != null) {
            val params = result.parameters


            // If params.location is missing or has no name, fall back to the device location
            if((params.location == null) || params.location!!.getName().isNullOrEmpty()) {
                // If the device gives no location, params.location stays null and the safe calls
                // below skip the clean-up.
                val location = AndroidFWHelper.getDefaultLocationFromDevice(fragmentActivity)
                LogManager.Remote.send("search", "eventDescription",
                                "Location missing in triggerSearch, retrieved from LocationService as ${location?.toString() ?: "<null>"}")
                params.location = location
                params.location?.clearSearchInformation()
                params.location?.locationType = Location.LocationType.CURRENT_LOCATION
            }

            // A plain SearchQuery is built first; the branches below either replace it or add
            // dates to it.
            result.query = (
                            SearchQuery(params.serviceType, params.location)
                                    .priceRange(params.minPrice, params.maxPrice))

            // The experiment variant replaces the query with a SearchQueryV2 carrying days, date range and search mode
            val experiment = experimentClient.checkAndReport(Experiment.Definition.ONE_TIME_REPEAT_ANDROID)
            // Without a location, the variant still uses the plain query. Otherwise the plain
            // query gets only one of days or date range, chosen by whether the service type
            // supports non-contiguous dates.
            if("variant" == experiment && params.location != null) {
                result.query = (
                        SearchQueryV2(params.serviceType, params.location!!)
                                .priceRange(params.minPrice, params.maxPrice)
                                .days(params.days)
                                .dateRange(params.start, params.end)
                                .searchMode(params.searchMode))
            } else if (params.serviceType.supports_non_contiguous_dates) {
                result.query?.days(params.days)
            } else {
                result.query?.dateRange(params.start, params.end)
            }
            for (pet in params.pets) {
                result.query?.forPet(pet)
            }

            // Only the keys of dogSizes are sent.
            result.query?.setDogSize(params.dogSizes.map { dogSize -> dogSize.key })
            result.query?.setHomeType(params.homeType)
            result.query?.setPetTypes(params.petTypes)

            // Zero spaces and TimeAlone.NONE count as unset and add no filter.
            if (params.spacesRequired != 0) {
                result.query?.setSpacesRequired(params.spacesRequired)
            }
            if (params.timeAlone != TimeAlone.NONE) {
                result.query?.setTimeAlone(params.timeAlone)
            }
            // Copied so later edits to params.extra do not change the built query.
            result.query?.extra = HashMap(params.extra)

            // Analytics go out before the request, so failed searches are reported too.
            analytics.sendSearchAnalytics(result.parameters)

            val newResult = this.inProgress

            // flatMap records the response on the Result and tags it with the parameters, then
            // emits the Result itself for comparison with inProgress; observeOn moves the
            // callbacks onto the main thread.
            var disposable =
                    searchRepository.startSearch(result.query!!)
                            .flatMap { searchResponse ->
                                result.responses.add(searchResponse)
                                searchResponse.extra = result.parameters
                                Single.just(result)
                            }
                            .observeOn(roverSchedulers.mainThread())

            // Only searches started with showLoadingDialog get the loading dialog.
            if (result.showLoadingDialog) {
                disposable = disposable.compose(AsyncTaskWithDialog.fromSingle<Result>(fragmentActivity))
            }
            disposable.subscribe(
                        { response ->
                             if (inProgress != response) {
                                // We don't send callback if current inprogress search changes
                                return@subscribe
                            }
                            // current is set before prepareNextSearch, so the success callbacks
                            // still receive this result after inProgress has moved on to the
                            // queued search.
                            current = inProgress
                            prepareNextSearch()
                            triggerSuccessCallback()
                        },
                        { e ->
                            LogManager.Remote.send("search", e, "eventDescription", "Error in search")
                            // newResult was captured when this search started, so the handler can
                            // tell whether the failed search is still the running one.
                            handleSearchFailedCallback(newResult) })
                    .disposeBy(compositeDisposable)
        }
    }

    /**
     * Debug builds throw when the parameters or their location is null. Other builds replace null
     * parameters with repository defaults for the device location and a null location with the
     * device location, logging each case remotely.
     */
    private fun validateParams(params: Parameters?): Parameters {
        if(buildWrapper.isDebug() && params?.location == null) {
            throw RuntimeException("params and params location should not be null")
        }
        val parameters = params ?: (run {
            LogManager.Remote.send("search", "eventDescription", "Parameters are null, pre-validation")
            val location = deviceLocation.getLocation()
            searchRepository.getDefaultParameters(location)
        })
        if(parameters.location == null) {
            LogManager.Remote.send("search", "eventDescription", "Parameters location is null")
            parameters.location = deviceLocation.getLocation()
        }
        return parameters
    }

    /**
     * Cleared references are pruned from the end, so removeAt does not shift indices not yet
     * visited. Duplicates are not checked, so a callback added twice is notified twice.
     */
    fun addOnSearchFail(callback: OnSearchFail) {
        synchronized(failureCallbacks) {
            for (i in failureCallbacks.size - 1 downTo 0) {
                if (failureCallbacks[i].get() == null) {
                    failureCallbacks.removeAt(i)
                }
            }
            failureCallbacks.add(WeakReference(callback))
        }
    }

    /**
     * Same pruning and adding as addOnSearchFail, for result listeners.
     */
    fun addOnSearchResult(callback: OnSearchResult) {
        synchronized(callbacks) {
            for (i in callbacks.size - 1 downTo 0) {
                if (callbacks[i].get() == null) {
                    callbacks.removeAt(i)
                }
            }
            callbacks.add(WeakReference(callback))
        }
    }

    /**
     * Nothing is fetched until the Completable is subscribed. Each option key is matched to a
     * browsable service type by slug; unmatched keys are dropped.
     */
    fun fetchFilterOptions(): Completable = searchRepository.getSearchOptions()
            .doOnSuccess { searchOptions ->
                searchOptions.forEach {
                    val type = RoverLists.firstOrNull(searchRepository.getBrowsableServiceTypes(config)) { b -> b.slug == it.key }
                    if (type != null) extraSearchFields[type] = it.fields
                }
            }
            .ignoreElement()

    /**
     * Returns the live map rather than a copy, so callers see later fetchFilterOptions updates.
     */
    val extraFields: HashMap<Service.Type, List<SearchOptionField>> get() = extraSearchFields

    /**
     * Read from the repository on each access; startSearch uses it as its default parameters.
     */
    val parameters: Parameters? get() {
        return searchRepository.parameters
    }

    fun getSearchMode(): String? = searchRepository.searchMode

    /**
     * Search subscriptions handed to compositeDisposable are disposed, so their pending results
     * and errors are no longer delivered.
     */
    fun onDestroy() {
        compositeDisposable.dispose()
    }

    /**
     * A null callback is ignored.
     */
    fun removeOnSearchResult(callback: OnSearchResult?) {
        synchronized(callbacks) {
            if(callback != null) {
                removeReference(callbacks, callback)
            }
        }
    }

    fun replaceParameters(newParameters: Parameters) {
        searchRepository.replaceParameters(newParameters)
    }

    fun sendAnalyticsForFiltersOnScreen() {
        analytics.filtersOnScreen()
    }

    fun sendAnalyticsOnFiltersClick() {
        analytics.onClickFilters()
    }

    fun showSearchBadgeDialog(dialogData: DialogData, tag: String, badgeSlug: String) {
        badgeInfoStyledDialog.show(dialogData, tag)
        analytics.showSearchBadgeDialog(badgeSlug)
        LogManager.Remote.send("search_callout_header_tapped")
    }

    // A non-null newLocation replaces the location of the given parameters before validation.
    @JvmOverloads
    fun startSearch(parameters: Parameters? = this.parameters,
                    showLoadingDialog: Boolean = false,
                    placesChanged: Boolean = false,
                    mergeResults: Boolean = false,
                    newLocation: Location? = null,
                    searchMode: String? = null) : Result {
        // The search mode is stored before validation, so it stays stored even if debug validation
        // throws.
        if (searchMode != null) {
            searchRepository.storeSearchMode(searchMode)
        }
        // This mutates the caller's object. With null parameters, newLocation goes unused and
        // validation falls back to the device location.
        if (newLocation != null && parameters != null) {
            parameters.location = newLocation
        }
        val validParams = validateParams(parameters)
        searchRepository.replaceParameters(validParams)

        val newResult = Result(
                validParams,
                placesChanged,
                showLoadingDialog,
                mergeResults)
        // Either the search starts now, or it takes the single queue slot.
        if(inProgress == null) {
            inProgress = newResult
            triggerSearch()
        } else {
            next = newResult
        }

        // The caller gets the Result at once, before any response arrives.
        return newResult
    }

    /**
     * Does nothing until a search has succeeded; each live listener gets the same current Result.
     */
    fun triggerSuccessCallback() {
        current?.let {
            synchronized(callbacks) {
                for (weakReference in callbacks) {
                    val callback = weakReference.get()

                    callback?.searchResult(it)
                }
            }
        }
    }
}
