/*
 * Provides the application-wide services: Android system objects, location and Places clients,
 * storage, image processing and the data clients built on RoverData. Bindings marked Singleton are
 * built once per component and the unscoped ones on each injection, except the report-card client,
 * which is cached weakly inside this module instance. Several providers rest on RoverData, which
 * comes from RoverDataContainer through the included RoverDataModule.
 */
package com.eltatra.android.injection

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.location.LocationManager
import androidx.work.WorkManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.Gson
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.images.HandlerBasedRemoteImageProcessor
import com.eltatra.android.images.ImageAnalyzer
import com.eltatra.android.images.JobBasedRemoteImageProcessor
import com.eltatra.android.images.RemoteImageProcessor
import com.eltatra.android.location.LocationHistory
import com.eltatra.android.tracking.Trackers
import com.eltatra.android.ui.relationships.RelationshipsDataClient
import com.eltatra.android.ui.servicedelivery.ReportCardDataClient
import com.eltatra.android.utils.FileDeleter
import com.eltatra.android.utils.NetworkConnection
import com.eltatra.android.utils.SuperLazyFileDeleter
import com.eltatra.android.utils.inject.UseAppContext
import com.eltatra.api.Api
import com.eltatra.api.interceptors.NetworkStatus
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.requesteditor.RelationshipsClient
import com.eltatra.api.servicedelivery.ReportCardNetworkClient
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Provider
import javax.inject.Singleton

@Module(includes = [RoverDataModule::class])
class ApplicationModuleV2 {

    /**
     * Nullable: injection points receive null whenever roverData.apiKey is null.
     */
    @Provides
    fun provideApiKey(roverData: RoverData): ApiKey? = roverData.apiKey

    /**
     * Unscoped, so it re-reads the current API key each time; when the lookup for that key yields
     * null, the fallback configuration is returned instead.
     */
    @Provides
    fun provideCountryConfiguration(config: Config, apiKey: ApiKey?): CountryConfiguration {
        val countryConfiguration = config.countryConfig
        return countryConfiguration.getCountryConfigurationFromApiKey(apiKey) ?: countryConfiguration.fallbackConfiguration
    }

    @Provides
    @Singleton
    fun provideFileDeleter(application: RoverApplication): FileDeleter =
            SuperLazyFileDeleter(application)

    @Provides
    @Singleton
    fun provideFusedLocationProviderClient(@UseAppContext context: Context): FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(context)

    @Provides
    fun provideImageAnalyzer(@UseAppContext context: Context): ImageAnalyzer = ImageAnalyzer(context)

    @Provides
    @Singleton
    fun provideLocationHistory(@UseAppContext context: Context): LocationHistory =
            LocationHistory(context, Gson())

    /**
     * The system service comes back untyped, so it is cast; it is looked up on the application
     * context once per component.
     */
    @Provides
    @Singleton
    fun provideLocationManager(@UseAppContext context: Context): LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Provides
    @Singleton
    fun provideRelationshipsDataClient(networkClient: RelationshipsClient, apiKeyProvider: Provider<ApiKey>, dataStore: RoverData): RelationshipsDataClient =
            RelationshipsDataClient(networkClient, apiKeyProvider, dataStore)

    /**
     * Takes Providers so that only the processor chosen by the feature flag is constructed; the
     * flag is checked again on each injection, so a flag change affects later injections.
     */
    @Provides
    fun provideRemoteImageProcessor(
        config: Config,
        hripProvider: Provider<HandlerBasedRemoteImageProcessor>,
        jsripProvider: Provider<JobBasedRemoteImageProcessor>
    ): RemoteImageProcessor = if (config.isEnabled(FeatureFlag.JOB_SERVICE_REMOTE_IMAGE_PROCESSOR))
        jsripProvider.get() else hripProvider.get()


    /**
     * Holds the last ReportCardDataClient weakly: while any caller still holds it,
     * provideReportCardDataClient hands out that same instance, and once it has been collected a
     * new one is built and remembered.
     */
    private var rcdcRef : WeakReference<ReportCardDataClient>? = null

    @Provides
    fun provideReportCardDataClient(networkClient: ReportCardNetworkClient, dataStore: RoverData, api: Api): ReportCardDataClient =
            rcdcRef?.get() ?: ReportCardDataClient(networkClient, dataStore, api).also {
                rcdcRef = WeakReference(it)
            }

    @Provides
    fun provideResources(@UseAppContext context: Context): Resources = context.resources

    /**
     * Unscoped, so each injection reads the container's current roverData.
     */
    @Provides
    fun provideRoverData(container: RoverDataContainer): RoverData = container.roverData

    @Provides
    fun provideSharedPreferences(@UseAppContext context: Context): SharedPreferences =
            context.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideTrackers(): Trackers = Trackers.get()

    @Provides
    @Singleton
    fun providesPlacesClient(@UseAppContext context: Context): PlacesClient {
        // The guard keeps Places from being initialized twice; initialization uses the
        // maps_api_key string resource and must happen before createClient is called.
        if (!Places.isInitialized())
            Places.initialize(context, context.getString(R.string.maps_api_key))
        return Places.createClient(context)
    }

    @Provides
    @Singleton
    fun providesWorkManager(@UseAppContext context: Context): WorkManager =
            WorkManager.getInstance(context)

    /**
     * Two Context bindings, qualified and unqualified, both resolve to the application object, so
     * either injection point receives the application context.
     */
    @Provides
    @UseAppContext
    fun bindAppContext(application: RoverApplication): Context = application

    @Provides
    fun bindContext(application: RoverApplication): Context = application

    @Provides
    fun bindNetworkStatus(networkConnection: NetworkConnection) : NetworkStatus = networkConnection

    /**
     * RoverData itself acts as the relationships store; being a singleton, this binding keeps the
     * RoverData it received on first injection.
     */
    @Provides
    @Singleton
    fun providesRelationshipStorage(roverData: RoverData): RelationshipsDataClient.Store =
        roverData
}
