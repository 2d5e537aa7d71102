/*
 * Shows search results as markers on a map and turns map pans into new searches for the visible
 * area. afterInject builds the MapView, inflates the layouts, asks for the map asynchronously and
 * registers for results; onMapReady then wires the map's listeners to this view. Each Result
 * passed to searchResult rebuilds the markers from it and its chain of previous results, and
 * caches every SearchResult by URL so info windows can find it. When a result asks to pan, the
 * camera moves only once layout has happened; otherwise onLayout re-triggers the presenter
 * callback. User gestures and finished pan animations both end in updateResultsOnScreen, which
 * starts a bounding-box search.
 */
package com.eltatra.android.search.views

import android.Manifest
import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.location.LocationProvider
import com.eltatra.android.search.results.SitterViewHolder
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.FragmentHelper
import com.eltatra.android.ui.search.OnSearchResult
import com.eltatra.android.ui.search.Result
import com.eltatra.android.ui.search.SearchPresenter
import com.eltatra.android.utils.ConversionUtils
import com.eltatra.api.LogManager
import com.eltatra.api.location.Location
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.Experiment
import com.eltatra.api.search.SearchResult

import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap

import javax.inject.Provider

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.OnMapReadyCallback

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * The view itself is the map's info-window adapter, marker and camera listener, and the callback
 * for its own camera animations, so all map events come back to these methods.
 */
class SearchMapView : FrameLayout, GoogleMap.InfoWindowAdapter, OnSearchResult, OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.CancelableCallback {

    /**
     * Assigned in afterInject, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapView: MapView

    /**
     * These lateinit dependencies are set from outside and must all be assigned before
     * afterInject, which reads locationProvider, experimentClient, conversionUtils and
     * searchPresenter.
     */
    lateinit var searchPresenter: SearchPresenter

    lateinit var countryConfigurationProvider: Provider<CountryConfiguration>

    lateinit var experimentClient: ExperimentClient

    lateinit var locationProvider: LocationProvider

    lateinit var conversionUtils: ConversionUtils

    // Results keyed by URL; the oldest entries are dropped beyond MAX_RESULT_CACHE_SIZE
    private val people = object : LinkedHashMap<String?, SearchResult>() {
        // Called after each put. Insertion order is used, so the 1025th distinct URL evicts the
        // first one inserted; putting an existing URL again does not move it.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String?, SearchResult>?): Boolean {
            return size > MAX_RESULT_CACHE_SIZE
        }
    }
    /**
     * Markers placed for the latest result chain; updateMap clears and refills this list on every
     * refresh.
     */
    private val markers = ArrayList<Marker>()

    /**
     * Null until onMapReady; every use goes through a safe call, so earlier calls do nothing.
     */
    private var map: GoogleMap? = null
    /**
     * Marker whose info window was opened by a click; it survives a rebuild while that window is
     * still shown.
     */
    private var lastMarker: Marker? = null
    private var mapIconMeasle: BitmapDescriptor? = null
    /**
     * Set on the first onLayout and never reset.
     */
    private var hasLayout: Boolean = false
    private var rerunSearchAfterLayout: Boolean = false
    /**
     * One holder whose view is rebound for every info window.
     */
    private var sitterViewHolder: SitterViewHolder? = null

    /**
     * Only the marker icon is built here, because the rest of setup needs dependencies that are
     * assigned after construction.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        isMapsAvailable()
    }

    /**
     * The MapView is created even when maps are unavailable, but the early return leaves it
     * unattached and unregistered.
     */
    fun afterInject() {
        mapView = createMapView()
        if (!RoverApplication.isMapsAvailable()) return
        // Inflated without attaching, so the view can be returned as info-window contents.
        val v = LayoutInflater.from(context).inflate(R.layout.view_search_result_item, this, false)
        // Each of the three flags is true only when checkAndReport returns "variant".
        sitterViewHolder = SitterViewHolder("variant" == experimentClient.checkAndReport(Experiment.Definition.REPEAT_CLIENT_COUNT), conversionUtils, "variant" == experimentClient.checkAndReport(Experiment.Definition.SAVED_SITTERS), "variant" == experimentClient.checkAndReport(Experiment.Definition.SEARCH_CARD_IMPROVMENTS), v)
        LayoutInflater.from(context).inflate(R.layout.search_map_view, this, true)
        val mapContainer = findViewById<FrameLayout>(R.id.map_container)
        // A view can have only one parent, so it is detached from any earlier container before
        // addView.
        val parent = mapView.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(mapView)
        }
        mapContainer.addView(mapView)
        mapView.getMapAsync(this)
        searchPresenter.addOnSearchResult(this)
    }

    /**
     * When maps are unavailable, the bitmap is not built and mapIconMeasle stays null.
     */
    private fun isMapsAvailable() {
        if (!RoverApplication.isMapsAvailable()) {
            return
        }
        mapIconMeasle = this.measle
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // A repeated callback with the same map is ignored, so the listeners are not set again.
        if (map == googleMap) return
        this.map = googleMap

        map?.setInfoWindowAdapter(this)
        // The my-location layer is enabled only with fine location granted, since enabling it
        // without that permission throws SecurityException.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map?.isMyLocationEnabled = true
        }
        map?.setOnMarkerClickListener(this)
        map?.setOnCameraMoveStartedListener(this)
        map?.setOnMapLoadedCallback(object : GoogleMap.OnMapLoadedCallback {
            override fun onMapLoaded() {
                searchPresenter.triggerSuccessCallback()
            }
        })
        map?.setOnInfoWindowClickListener(this)
    }

    /**
     * The marker tag holds the result URL. An unknown URL returns null, which lets the map use its
     * default contents. Because getInfoWindow returns null, these contents are drawn inside the
     * default window frame.
     */
    override fun getInfoContents(marker: Marker): View? {
        val result = people[marker.tag]
        if (result != null) {
            sitterViewHolder?.configureMapPopup()
            sitterViewHolder?.bind(result, searchPresenter.parameters, countryConfigurationProvider.get(), false)
            return sitterViewHolder?.itemView
        }
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        return null
    }

    /**
     * Returning true suppresses the map's default click handling; instead, the code opens the
     * window itself and centers on the marker at the current zoom. With a screen reader active,
     * the profile opens directly.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        lastMarker = marker
        if (!isGoogleTalkbackActive) {
            marker.showInfoWindow()
            val loc = marker.position
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(loc, map!!.cameraPosition.zoom), ANIMATION_SPEED, null)
        } else {
            val params = searchPresenter.parameters
            // A tag that is not a String passes null as the profile id.
            FragmentHelper.showProfile(context, marker.tag as? String, params?.serviceType, params?.start, params?.end, params?.pets, null, params?.days)
        }
        return true
    }

    /**
     * True only if an enabled spoken-feedback service has a process name containing "talkback"; a
     * null list gives false.
     */
    private val isGoogleTalkbackActive: Boolean
        get() {
            val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            val serviceInfos = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            return serviceInfos?.firstOrNull { it.resolveInfo.serviceInfo.processName.contains("talkback") } != null
        }

    override fun searchResult(result: Result?) {
        // A loading result closes any open info window and clears lastMarker, so updateMap removes
        // that marker too.
        if (result != null && result.showLoadingDialog) {
            if (lastMarker != null) {
                lastMarker?.hideInfoWindow()
                lastMarker = null
            }
        }
        finishRefresh(result)
    }

    /**
     * Markers are updated even before layout. The camera moves only when pan is set and layout is
     * done, because newLatLngBounds needs a sized map. Only the first response chooses the case.
     */
    private fun finishRefresh(result: Result?) {
        updateMap(result)
        if (result == null) return
        if (hasLayout) {
            if (result.pan) {
                val response = result.responses[0]
                if (response != null) {
                    // Exactly one result: zoom to 14 on it.
                    if (response.results != null && response.results?.size == 1) {
                        val loc: LatLng? = response.results?.get(0)?.latitude?.let { lat ->
                            return@let response.results?.get(0)?.longitude?.let { lon -> LatLng(lat, lon) }
                        }
                        if (loc != null) {
                            // Passing this as the callback makes onFinish search the new visible
                            // area once the animation ends.
                            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(loc, 14f), ANIMATION_SPEED, this)
                        }
                    } else if ((response.results?.size ?: 0) <= 1) {
                        val loc: LatLng? = result.parameters.location?.latitude?.let { lat ->
                            return@let result.parameters.location?.longitude?.let { lon -> LatLng(lat, lon) }
                        }
                        if (loc != null) {
                            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(loc, 11f), ANIMATION_SPEED, this)
                        }
                    } else if (map?.projection?.visibleRegion?.latLngBounds != null) {
                        // More than one result: fit them all, falling back to the current visible
                        // bounds. At density 2.0 the padding is 80 px.
                        val bounds = buildBounds(result, map?.projection?.visibleRegion?.latLngBounds!!)
                        val density = resources.displayMetrics.density
                        val padding = (40 * density).toInt()
                        map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding), ANIMATION_SPEED, this)
                    }
                }
            }
        } else {
            // The pan is skipped here; onLayout re-triggers the presenter callback instead.
            if (!hasLayout) rerunSearchAfterLayout = true
        }
    }

    /**
     * Walks the result and its previous results. A URL seen earlier in the walk is skipped, so the
     * newest occurrence wins.
     */
    fun updateMap(searcherResult: Result?) {
        // If the clicked marker's window was closed since, it no longer needs to be kept.
        if (lastMarker != null && !lastMarker!!.isInfoWindowShown) {
            lastMarker = null
        }
        for (marker in markers) {
            // Only markers whose tag differs from lastMarker's are removed, so an open info window
            // stays on screen.
            if (lastMarker == null || marker.tag != lastMarker?.tag) {
                marker.remove()
            }
        }
        markers.clear()
        val userAddedLastMarker = HashSet<String?>()
        var result = searcherResult
        while (result != null) {
            val count = result.responses.size
            for (i in 0 until count) {
                val results = result.responses[i]?.results ?: emptyList<SearchResult>()
                results.let { res ->
                    res.forEach {
                        if (userAddedLastMarker.contains(it.url)) {
                            return@forEach //continue to next user
                        }
                        userAddedLastMarker.add(it.url)
                        // Reusing lastMarker for the same URL keeps its open window instead of
                        // adding a duplicate.
                        val marker: Marker? = if (lastMarker?.tag == it.url) {
                            lastMarker
                        } else {
                            val latitude = it.latitude
                            val longitude = it.longitude
                            // Results missing either coordinate, or arriving before the map
                            // exists, get no marker but are still cached below.
                            if (latitude == null || longitude == null) null else map?.addMarker(MarkerOptions().position(LatLng(latitude, longitude)).icon(mapIconMeasle).visible(true))?.also { added ->
                                added.tag = it.url
                            }
                        }
                        if (marker != null) {
                            // The title is the person name, a comma, and the distance string.
                            val url = it.personName + ", " + conversionUtils.createDistanceString(context, countryConfigurationProvider.get(), it, searchPresenter.parameters?.location)
                            marker.title = url
                            it.marker = marker
                            markers.add(marker)
                        }
                        people[it.url] = it
                    }
                }
            }
            result = result.previous
        }
    }

    /**
     * Draws the drawable scaled to a square bitmap of the dimension's size; a new bitmap is built
     * on each access.
     */
    private val measle: BitmapDescriptor
        get() {
            val dim = resources.getDimensionPixelSize(R.dimen.map_measle2_size)
            val b = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888)
            val c = Canvas(b)
            val d = ContextCompat.getDrawable(context, R.drawable.map_measle2)
            d?.setBounds(0, 0, b.width, b.height)
            d?.draw(c)

            return BitmapDescriptorFactory.fromBitmap(b)
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The flag is set after super so the replayed callback sees a laid-out view.
        hasLayout = true
        if (rerunSearchAfterLayout) {
            searchPresenter.triggerSuccessCallback()
            rerunSearchAfterLayout = false
        }
    }

    /**
     * The camera starts at the provider's location at zoom 7 when one is known; otherwise the
     * map's default camera is used.
     */
    private fun createMapView(): MapView {
        val options = GoogleMapOptions().mapType(GoogleMap.MAP_TYPE_NORMAL).compassEnabled(true).zoomControlsEnabled(false)
        val location = locationProvider.location
        if (location != null) {
            val latitude = location.latitude
            val longitude = location.longitude
            options.camera(CameraPosition.fromLatLngZoom(LatLng(latitude, longitude), DEFAULT_ZOOM_LEVEL))
        }
        return MapView(context, options)
    }

    // Falls back to defaultBounds when the bounds can't be built
    private fun buildBounds(result: Result, defaultBounds: LatLngBounds): LatLngBounds {
        // build() throws when nothing was included, for example when no result has both
        // coordinates; that case is logged and caught.
        return try {
            val b = LatLngBounds.Builder()
            for (repsones in result.responses) {
                repsones?.results?.forEach {
                    val latitude = it.latitude
                    if (latitude != null) {
                        val longitude = it.longitude
                        if (longitude != null) {
                            b.include(LatLng(latitude, longitude))
                        }
                    }
                }
            }
            b.build()
        } catch (e: Throwable) {
            LogManager.e("SearchMapView", "Error Building map bounds", e)
            defaultBounds
        }
    }

    fun onMapMoved() {
        updateResultsOnScreen()
    }

    /**
     * Searches the visible area as a bounding box: the center becomes the point, southwest gives
     * the minimums and northeast the maximums. Example: southwest (40.0, -74.1) and northeast
     * (40.2, -73.9) give center (40.1, -74.0), minLat 40.0 and maxLat 40.2.
     */
    private fun updateResultsOnScreen() {
        val projection = map?.projection
        if (projection != null) {
            val visibleRegion = projection.visibleRegion
            if (visibleRegion != null) {
                val bounds = visibleRegion.latLngBounds
                if (bounds != null) {
                    val centerLatLng = bounds.center
                    val northEastLatLng = bounds.northeast
                    val southWestLatLng = bounds.southwest

                    val loc = Location(centerLatLng.latitude, centerLatLng.longitude, Location.Source.API_OTHER)
                    loc.clearSearchInformation()
                    loc.minLat = southWestLatLng.latitude
                    loc.maxLat = northEastLatLng.latitude
                    loc.minLong = southWestLatLng.longitude
                    loc.maxLong = northEastLatLng.longitude
                    loc.name = context.getString(R.string.current_map_area)
                    loc.locationType = Location.LocationType.BOUNDING_BOX
                    searchPresenter.startSearch(null, false, false, false, loc, null)
                }
            }
        }
    }

    override fun onCameraMoveStarted(reason: Int) {
        // Only user gestures search here. The code's own animations search in onFinish instead.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            onMapMoved()
        }
    }

    override fun onInfoWindowClick(marker: Marker) {
        // The holder's view was last bound for the shown window, so this runs that card's click
        // handling.
        sitterViewHolder?.itemView?.performClick()
    }

    override fun onFinish() {
        // Runs after the pan animations started in finishRefresh; no search is made while the view
        // is hidden.
        if (isShown) {
            updateResultsOnScreen()
        }
    }

    /**
     * An interrupted animation starts no search.
     */
    override fun onCancel() {

    }

    companion object {
        private const val DEFAULT_ZOOM_LEVEL = 7f
        /**
         * Camera animation duration in milliseconds.
         */
        private const val ANIMATION_SPEED = 250
        private const val MAX_RESULT_CACHE_SIZE = 1024
    }
}
