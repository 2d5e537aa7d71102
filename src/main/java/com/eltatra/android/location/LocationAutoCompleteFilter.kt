/*
 * Supplies autocomplete suggestions for location input. It queries the places wrapper with the
 * typed text and the provider's current location, then turns each prediction into a USER_SET
 * Location that holds the bold-styled full text, the place id and the place type names. getResults
 * is the filter entry point: it logs execution, interruption and timeout failures and returns an
 * empty list in those cases. The region and address-component calls are forwarded to the wrapper
 * and affect later queries. getPlaceDetails loads a place asynchronously, calls clearToken once
 * the task completes and reports to an OnPlaceDetail listener.
 */
package com.eltatra.android.location

import android.graphics.Typeface
import android.text.style.StyleSpan

import com.google.android.libraries.places.api.model.Place
import com.eltatra.android.ui.forms.widgets.AutoCompleteAdapter
import com.eltatra.android.wrappers.GooglePlacesWrapper
import com.eltatra.api.LogManager
import com.eltatra.api.location.Location

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

import javax.inject.Inject

class LocationAutoCompleteFilter @Inject constructor(private val googlePlacesWrapper: GooglePlacesWrapper, private val locationProvider: LocationProvider) : AutoCompleteAdapter.ObjectWithDescriptionFilter<Location>() {
    /**
     * Receives the outcome of getPlaceDetails: each request ends in exactly one of these two
     * calls, made from the task's completion listener.
     */
    interface OnPlaceDetail {
        fun onDetailSuccess(details: Place)
        fun onDetailFailed()
    }


    override fun getResults(constraint: CharSequence): List<Location> {
        // Starts empty so that any of the three caught exceptions yields an empty list; any other
        // exception still propagates to the caller.
        var results: List<Location> = ArrayList()
        try {
            results = getLocationResults(constraint.toString())

        } catch (e: ExecutionException) {
            LogManager.e("Places SDK", "ExecutorException while loading AutoCompleteResults", e)
        } catch (e: InterruptedException) {
            LogManager.e("Places SDK", "InterruptedException while loading AutoCompleteResults", e)
        } catch (e: TimeoutException) {
            // Timeouts are sent to remote logging, while the other two failures are only logged
            // locally.
            LogManager.Remote.logHandledException(e)
        }
        return results
    }

    /**
     * Restricts subsequent [getResults] queries by region.
     */
    fun constrainByRegions() {
        this.googlePlacesWrapper.constrainByRegions()
    }

    fun includeAddressComponents() {
        this.googlePlacesWrapper.includeAddressComponents()
    }

    private fun getLocationResults(constraint: String) : List<Location> {
        // The provider's location is read again for each query, so it is never held between calls.
        val results = googlePlacesWrapper.getResults(constraint, locationProvider.location)

        return results.map {
            // A new span is created for each result, so no span object is shared between the
            // returned texts.
            val boldTextSpan = StyleSpan(Typeface.BOLD)
            // Raw types are stored as enum names, which is why getLocationType compares its
            // fallback entries against Place.Type names.
            Location(
                    it.getFullText(boldTextSpan),
                    Location.Source.USER_SET,
                    it.placeId,
                    it.placeTypes.map { it.name }
            )
        }.toCollection(ArrayList())
    }

    /**
     * Takes Google Location Types and maps them to our own internal Location Type. If the Google Type is not mapped,
     * the location's first raw type is mapped instead, falling back to the location's current internal type.
     */
    fun getLocationType(type: Place.Type, location: Location): Location.LocationType? {
        // A mapped type wins regardless of the location, e.g. LOCALITY gives CITY and ROUTE gives
        // ADDRESS.
        return when (type) {
            Place.Type.STREET_ADDRESS -> Location.LocationType.ADDRESS
            Place.Type.PREMISE -> Location.LocationType.ADDRESS
            Place.Type.SUBPREMISE -> Location.LocationType.ADDRESS
            Place.Type.COUNTRY -> Location.LocationType.COUNTRY
            Place.Type.ADMINISTRATIVE_AREA_LEVEL_1 -> Location.LocationType.STATE
            Place.Type.ADMINISTRATIVE_AREA_LEVEL_2 -> Location.LocationType.COUNTY
            Place.Type.LOCALITY -> Location.LocationType.CITY
            Place.Type.NEIGHBORHOOD -> Location.LocationType.NEIGHBORHOOD
            Place.Type.ROUTE -> Location.LocationType.ADDRESS
            Place.Type.POSTAL_CODE -> Location.LocationType.POSTAL_CODE
            else -> {
                val rawTypeList = location.rawLocationTypes

                if (rawTypeList.isEmpty()) {
                    location.locationType
                } else {
                    // Only the first raw type is consulted. For example, an unmapped type with raw
                    // types ["ROUTE", "LOCALITY"] gives ADDRESS. An empty list or an unknown first
                    // entry keeps location.locationType.
                    when (rawTypeList[0]) {
                        Place.Type.NEIGHBORHOOD.name -> Location.LocationType.NEIGHBORHOOD
                        Place.Type.ROUTE.name -> Location.LocationType.ADDRESS
                        Place.Type.STREET_ADDRESS.name -> Location.LocationType.ADDRESS
                        Place.Type.PREMISE.name -> Location.LocationType.ADDRESS
                        Place.Type.SUBPREMISE.name -> Location.LocationType.ADDRESS
                        Place.Type.LOCALITY.name -> Location.LocationType.CITY
                        Place.Type.ADMINISTRATIVE_AREA_LEVEL_1.name -> Location.LocationType.STATE
                        Place.Type.ADMINISTRATIVE_AREA_LEVEL_2.name -> Location.LocationType.COUNTY
                        Place.Type.POSTAL_CODE.name -> Location.LocationType.POSTAL_CODE
                        Place.Type.COUNTRY.name -> Location.LocationType.COUNTRY
                        else -> location.locationType
                    }
                }
            }
        }
    }

    fun getPlaceDetails(placeId: String, listener: OnPlaceDetail) {
        googlePlacesWrapper.getPlaceDetails(placeId)
                .addOnCompleteListener( {
                    // The token is cleared on every completion, success or failure, before the
                    // listener runs, so the next request starts without it.
                    googlePlacesWrapper.clearToken()
                    // A successful task with a null result is treated as a failure.
                    if (it.isSuccessful() && it.getResult() != null) {
                        listener.onDetailSuccess(it.getResult().place)
                    } else {
                        // Logging depends on it.getException() being non-null, but onDetailFailed is called
                        // either way.
                        it.getException()?.run { LogManager.e("Places SDK", "Unable to get place details from placeId $placeId : ${message}") }
                        listener.onDetailFailed()
                    }
                })
    }
}
