/*
 * Builds AssignmentRequestListPresenter instances from twelve providers captured at construction.
 * get() resolves ten of them to values and hands everything, in constructor order, to newInstance,
 * which calls the presenter's constructor. The ApiKey and CountryConfiguration providers are
 * passed through unresolved. create and the public constructor are interchangeable ways to build
 * the factory, and newInstance can also be called directly with values already in hand.
 */
package com.eltatra.android.ui.assignment.sitter.assignmentrequest;

import android.content.Context;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.navigation.RxActivityNavigation;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.assignment.settings.AssignmentSettingsManager;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.NetworkEnvironment;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssignmentRequestListPresenter_Factory implements Factory<AssignmentRequestListPresenter> {
  // All twelve provider fields are final and set once in the constructor; none of them is resolved
  // until get() runs.
  private final Provider<RoverData> roverDataProvider;

  private final Provider<AssignmentSettingsManager> assignmentSettingsManagerProvider;

  private final Provider<NetworkEnvironment> networkEnvironmentProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<Config> configProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<AssignmentRequestRepository> repositoryProvider;

  private final Provider<RxActivityNavigation> rxActivityNavigationProvider;

  private final Provider<Context> contextProvider;

  public AssignmentRequestListPresenter_Factory(Provider<RoverData> roverDataProvider,
      Provider<AssignmentSettingsManager> assignmentSettingsManagerProvider,
      Provider<NetworkEnvironment> networkEnvironmentProvider,
      Provider<UIDates> uiDatesProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> schedulersProvider, Provider<ApiKey> apiKeyProvider,
      Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<AssignmentRequestRepository> repositoryProvider,
      Provider<RxActivityNavigation> rxActivityNavigationProvider,
      Provider<Context> contextProvider) {
    this.roverDataProvider = roverDataProvider;
    this.assignmentSettingsManagerProvider = assignmentSettingsManagerProvider;
    this.networkEnvironmentProvider = networkEnvironmentProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.schedulersProvider = schedulersProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.configProvider = configProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxActivityNavigationProvider = rxActivityNavigationProvider;
    this.contextProvider = contextProvider;
  }

  // Each call constructs a new presenter. Every provider except apiKeyProvider and
  // countryConfigurationProvider has get() called once, left to right, so a failure in an earlier
  // provider stops the later ones from being resolved and no presenter is built.
  @Override
  public AssignmentRequestListPresenter get() {
    // apiKeyProvider and countryConfigurationProvider go in as Provider objects, matching
    // newInstance's parameter types. The presenter therefore chooses when to read an ApiKey or
    // CountryConfiguration, and may read either more than once, getting whatever the binding
    // supplies at that moment.
    return newInstance(roverDataProvider.get(), assignmentSettingsManagerProvider.get(), networkEnvironmentProvider.get(), uiDatesProvider.get(), experimentClientProvider.get(), schedulersProvider.get(), apiKeyProvider, configProvider.get(), countryConfigurationProvider, repositoryProvider.get(), rxActivityNavigationProvider.get(), contextProvider.get());
  }

  // Static counterpart of the constructor; it keeps the twelve providers without calling any of
  // them.
  public static AssignmentRequestListPresenter_Factory create(
      Provider<RoverData> roverDataProvider,
      Provider<AssignmentSettingsManager> assignmentSettingsManagerProvider,
      Provider<NetworkEnvironment> networkEnvironmentProvider,
      Provider<UIDates> uiDatesProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> schedulersProvider, Provider<ApiKey> apiKeyProvider,
      Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<AssignmentRequestRepository> repositoryProvider,
      Provider<RxActivityNavigation> rxActivityNavigationProvider,
      Provider<Context> contextProvider) {
    return new AssignmentRequestListPresenter_Factory(roverDataProvider, assignmentSettingsManagerProvider, networkEnvironmentProvider, uiDatesProvider, experimentClientProvider, schedulersProvider, apiKeyProvider, configProvider, countryConfigurationProvider, repositoryProvider, rxActivityNavigationProvider, contextProvider);
  }

  // Parameter order must stay in step with both the presenter's constructor and the argument list
  // in get(). The two Provider parameters here are what let get() skip resolving those
  // dependencies.
  public static AssignmentRequestListPresenter newInstance(RoverData roverData,
      AssignmentSettingsManager assignmentSettingsManager,
      NetworkEnvironment networkEnvironment, UIDates uiDates,
      ExperimentClient experimentClient, RoverSchedulers schedulers,
      Provider<ApiKey> apiKey, Config config,
      Provider<CountryConfiguration> countryConfiguration,
      AssignmentRequestRepository repository, RxActivityNavigation rxActivityNavigation,
      Context context) {
    return new AssignmentRequestListPresenter(roverData, assignmentSettingsManager, networkEnvironment, uiDates, experimentClient, schedulers, apiKey, config, countryConfiguration, repository, rxActivityNavigation, context);
  }
}
