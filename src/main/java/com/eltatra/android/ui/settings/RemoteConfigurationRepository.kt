/*
 * Refreshes app configuration from the user API into Config and exposes the whole refresh as one
 * Completable. Each chain runs its requests one after another with flatMap and stores each
 * response in Config before the next request starts. Logged-in users first get the two assignment
 * configurations and the menu, then the combined and country configuration. Logged-out users get
 * only the combined and country configuration. An error in any request skips the rest of that
 * chain.
 */
package com.eltatra.android.ui.settings

import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.api.models.menu.MenuSections
import com.eltatra.api.profile.UserClient

import io.reactivex.Completable

import javax.inject.Inject

class RemoteConfigurationRepository @Inject constructor(private val roverData: RoverData,
    private val userClient: UserClient,
    private val config: Config,
    private val experimentClient: ExperimentClient) {

  private fun updateOptionalApiKeyConfiguration(): Completable =
      userClient.startGetCombinedConfiguration()
          .flatMap { combineConfiguration ->
            config.updateConfigurationFromAPI(combineConfiguration.configuration)
            config.updateExperimentsFromAPI(combineConfiguration.experiments)
            // Reported experiments are cleared only after the new experiment values have been
            // stored.
            experimentClient.clearReportedExperiments()
            userClient.getCountryConfigurations()
          }
          .flatMapCompletable { countryConfig ->
            config.updateCountryConfigurationFromAPI(countryConfig)
            // Whatever the update call returns is ignored, so this step completes as soon as the
            // call returns.
            Completable.complete()
          }

  private fun updateRequiredApiKeyConfiguration(): Completable =
      userClient.startGetAssignmentConfiguration("on-demand-dog-walking")
          .flatMap { assignmentConfig ->
            config.updateAssignmentConfigFromAPI(assignmentConfig)
            // The dog-walking assignment is stored before the drop-in one is requested, so a
            // drop-in failure leaves the dog-walking update in place.
            userClient.startGetAssignmentConfiguration("on-demand-drop-in")
          }
          .flatMap { assignmentConfig ->
            config.updateDropInAssignmentConfigFromAPI(assignmentConfig)
            userClient.startGetMenu()
          }
          .flatMapCompletable { response ->
            val menuSections = MenuSections()
            // The results are copied into a MenuSections collection before they go to Config.
            menuSections.addAll(response.results)
            config.updateMenuFromAPI(menuSections)
            Completable.complete()
          }

  fun refreshNow(): Completable =
      if (roverData.isLoggedIn) {
        // An error from the optional chain that follows still reaches the subscriber.
        updateRequiredApiKeyConfiguration()
            .onErrorComplete { true } // a failed required update doesn't stop the optional one
            .andThen(updateOptionalApiKeyConfiguration())
      } else {
        updateOptionalApiKeyConfiguration()
      }
}
