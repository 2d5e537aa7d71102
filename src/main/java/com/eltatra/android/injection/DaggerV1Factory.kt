/*
 * Builds the builder of the older ApplicationComponent from objects that are themselves injected
 * into this class, so instances already created by the graph that injects this class are shared
 * with the component built from it. The constructor-injected values go into builder setters, while
 * ApiModule, ApplicationModule and the other module objects are constructed on each call.
 * ApiModule gets the application's cache directory, the web user agent, a network tracker wrapping
 * the metrics logger and a fast-fail interceptor.
 */
package com.eltatra.android.injection

import com.eltatra.android.ApplicationComponent
import com.eltatra.android.ApplicationModule
import com.eltatra.android.DaggerApplicationComponent
import com.eltatra.android.RoverApplication
import com.eltatra.android.api.ApiModule
import com.eltatra.android.config.Config
import com.eltatra.android.gcm.model.EventStreamHelper
import com.eltatra.android.location.LocationHistory
import com.eltatra.android.tracking.DeveloperMetricsLogger
import com.eltatra.android.tracking.EventStreamNetworkTracker
import com.eltatra.android.ui.assignment.PaymentsModule
import com.eltatra.android.ui.relationships.RelationshipsDataClient
import com.eltatra.android.ui.web.WebTransport
import com.eltatra.android.utils.Executor
import com.eltatra.android.utils.NetworkConnection
import com.eltatra.android.utils.ThirdPartyModule

import javax.inject.Inject

class DaggerV1Factory @Inject constructor(
  private val config: Config,
  private val eventStreamHelper: EventStreamHelper,
  private val relationshipsDataClient: RelationshipsDataClient,
  private val developerMetricsLogger: DeveloperMetricsLogger,
  private val locationHistory: LocationHistory,
  private val roverDataContainer: RoverDataContainer,
  private val application: RoverApplication
) {

  fun createV1Graph(): ApplicationComponent.Builder {
    // Each call starts a new builder with new module objects, so two components built from two
    // calls share only the injected instances passed in here.
    val appComponent = DaggerApplicationComponent.builder()
      .config(config)
      .aloomaHelper(eventStreamHelper)
      .relationshipsDataClient(relationshipsDataClient)
      .developerMetricsLogger(developerMetricsLogger)
      .locationHistory(locationHistory)
      .dataContainer(roverDataContainer)
      .apiModule(ApiModule(
          application.cacheDir,
          WebTransport.userAgent(),
          EventStreamNetworkTracker(developerMetricsLogger),
          NetworkConnection(application).createFastFailNetworkInterceptor()))
      .applicationModule(ApplicationModule(application))
      .paymentsModule(PaymentsModule())
      .thirdPartyModule(ThirdPartyModule())
      .threadModule(Executor.ThreadModule())

    // build() is not called here, so the caller can still set more inputs before building.
    return appComponent
  }
}
