/*
 * Dagger module for the search screen. It binds SearchActivity under four supertypes and generates
 * injectors for SearchFragment and QueryDialog. It also defines open functions that give the
 * browsable service types, each type's extra filter fields, and the search map view, using
 * injected repository and schedulers.
 */
package com.eltatra.android.ui.search

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.eltatra.android.RoverApplication
import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.location.LocationProvider
import com.eltatra.android.search.SearchRepository
import com.eltatra.android.search.views.QueryDialog
import com.eltatra.android.ui.nav.DrawerActivity
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.models.Service
import com.eltatra.api.responses.SearchOptionField
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

import javax.inject.Inject

@Module
abstract class SearchActivityModule {

    @Inject
    lateinit var searchRepository: SearchRepository

    @Inject
    lateinit var schedulers: RoverSchedulers

    /**
     * The service types search can browse.
     */
    open fun provideServiceTypes(roverData: RoverData, config: Config): List<Service.Type> =
        roverData.getBrowsableServiceTypes(config)

    /**
     * The extra filter fields of each service type. The map is filled when the search options
     * arrive; until then it is empty.
     */
    open fun provideExtraFields(): HashMap<Service.Type, List<SearchOptionField>> {
        // The map is returned empty at once and filled later on the main thread when the options
        // arrive, so whoever holds it sees entries appear afterwards. Each option key is a slug
        // turned into a Service.Type, and that type stores the option's fields. Errors are
        // dropped, which leaves the map empty.
        val extraFields = HashMap<Service.Type, List<SearchOptionField>>()
        searchRepository.getSearchOptions()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe({ options ->
                options.forEach { option -> extraFields[Service.Type.fromSlug(option.key)] = option.fields }
            }, { })
        return extraFields
    }

    /**
     * The map of the search screen, starting at the last known location; null where maps are not
     * available.
     */
    open fun provideMapView(context: Context, locationProvider: LocationProvider): MapView? {
        // Returns null when maps are unavailable, so callers must handle a missing map.
        if (!RoverApplication.isMapsAvailable()) return null
        val options = GoogleMapOptions().mapType(GoogleMap.MAP_TYPE_NORMAL).compassEnabled(true).zoomControlsEnabled(false)
        // With no known location the camera keeps its default position. Otherwise it centres on
        // that location at MAP_ZOOM_LEVEL (7).
        locationProvider.location?.let {
            options.camera(CameraPosition.fromLatLngZoom(LatLng(it.latitude, it.longitude), MAP_ZOOM_LEVEL))
        }
        return MapView(context, options)
    }

    /**
     * Each binding exposes the same SearchActivity instance under a wider type.
     */
    @Binds
    abstract fun bindActivity(activity: SearchActivity): Activity
    @Binds
    abstract fun bindContext(activity: SearchActivity): Context
    @Binds
    abstract fun bindDrawerActivity(activity: SearchActivity): DrawerActivity
    @Binds
    abstract fun bindFragmentActivity(activity: SearchActivity): FragmentActivity

    /**
     * Lets SearchFragment and QueryDialog be injected from this activity's graph.
     */
    @ContributesAndroidInjector
    abstract fun searchFragment(): SearchFragment

    @ContributesAndroidInjector
    abstract fun queryDialog(): QueryDialog

    companion object {
        private const val MAP_ZOOM_LEVEL = 7f
    }
}
