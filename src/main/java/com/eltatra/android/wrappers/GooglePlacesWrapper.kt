/*
 * Fetches Places autocomplete predictions biased toward an area around a location, then fetches
 * details for a chosen place. Both calls share one session token, created on the first getResults
 * and kept until clearToken, so the predictions and the follow-up fetchPlace form one session.
 * constrainByRegions and includeAddressComponents set flags that later requests read, and nothing
 * here unsets them. getResults blocks the calling thread on the Places task, while getPlaceDetails
 * returns the task to the caller.
 */
package com.eltatra.android.wrappers

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.eltatra.api.location.Location

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.inject.Inject

class GooglePlacesWrapper
@Inject
constructor(
    private val placesClient: PlacesClient
) {

    companion object {
        const val ERROR_CATEGORY = "Places SDK"
    }

    private var placesFilter: TypeFilter? = null
    private var includeAddressComponents = false
    // Stays null until getResults runs, so calling getPlaceDetails before any search sends no
    // session token.
    private var currentToken: AutocompleteSessionToken? = null

    fun clearToken() {
        currentToken = null
    }

    fun constrainByRegions() {
        placesFilter = TypeFilter.REGIONS
    }

    fun getPlaceDetails(placeId: String): Task<FetchPlaceResponse> {
        val placeFields = mutableListOf(
            Place.Field.ID,
            Place.Field.LAT_LNG,
            Place.Field.NAME,
            Place.Field.ADDRESS,
            Place.Field.TYPES
        )
        // The address-components field is requested only after includeAddressComponents has been
        // called.
        if (includeAddressComponents) placeFields.add(Place.Field.ADDRESS_COMPONENTS)
        val request: FetchPlaceRequest = FetchPlaceRequest.builder(placeId, placeFields)
            .setSessionToken(currentToken)
            .build()
        return placesClient.fetchPlace(request)
    }

    @Throws(ExecutionException::class, InterruptedException::class, TimeoutException::class)
    fun getResults(constraint: String, location: Location): List<AutocompletePrediction> {
        // Reuses an existing token, so successive queries typed in one search count as a single
        // session.
        if (currentToken == null) currentToken = AutocompleteSessionToken.newInstance()
        // The corners sit 1000 m south-west and north-east of the location, giving a box about 2
        // km on each side that biases results without excluding places outside it.
        val southwest = getCoordinate(location.latitude, location.longitude, -1000f, -1000f)
        val northeast = getCoordinate(location.latitude, location.longitude, 1000f, 1000f)
        val locationBounds = RectangularBounds.newInstance(LatLngBounds(southwest, northeast))
        val request = FindAutocompletePredictionsRequest.builder()
            .setTypeFilter(placesFilter)
            .setSessionToken(currentToken)
            .setQuery(constraint)
            .setLocationBias(locationBounds)
            .build()
        // Waits at most 30 seconds; a timeout throws TimeoutException, and a failed task throws
        // ExecutionException to the caller.
        val response = Tasks.await(placesClient.findAutocompletePredictions(request), 30, TimeUnit.SECONDS)
        return response.autocompletePredictions
    }

    fun includeAddressComponents() {
        includeAddressComponents = true
    }

    // pass in positive values to increase location, negative values to decrease it
    private fun getCoordinate(currentLat: Double, currentLong: Double, metersLat: Float, metersLong: Float): LatLng {
        // Coordinate offsets in radians, using Earth’s radius (sphere)
        val radLat = metersLat / 6378137f
        // Example: 1000 m / 6378137 m ≈ 0.000157 rad, which the next step turns into about 0.00898
        // degrees of latitude.
        val radLng = metersLong / 6378137f

        // Offset position in decimal degrees
        val radLatWithOffset: Double = currentLat + radLat * (180 / Math.PI)

        // Degrees of longitude shrink with latitude, so the offset is divided by cos(latitude); at
        // 60° this doubles 0.00898 to about 0.018 degrees, and near the poles the offset grows
        // very large.
        return LatLng(
            radLatWithOffset,
            currentLong + radLng * (180 / Math.PI) / Math.cos(Math.toRadians(currentLat))
        )
    }
}
