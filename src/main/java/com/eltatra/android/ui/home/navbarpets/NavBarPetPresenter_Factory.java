/*
 * Creates NavBarPetPresenter in two steps. It first builds the presenter through its five-argument
 * constructor, then sets the experimentClient field through NavBarPetPresenter_MembersInjector.
 * The six providers are stored by the constructor and only called inside get. Each get call
 * returns a new, fully injected presenter.
 */
package com.eltatra.android.ui.home.navbarpets;

import android.content.Context;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.requesteditor.RequestEditorRepository;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.api.models.CountryConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NavBarPetPresenter_Factory implements Factory<NavBarPetPresenter> {
  private final Provider<RoverData> roverDataProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Config> configProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<RequestEditorRepository> requestEditorRepositoryProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  public NavBarPetPresenter_Factory(Provider<RoverData> roverDataProvider,
      Provider<Context> contextProvider, Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RequestEditorRepository> requestEditorRepositoryProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    this.roverDataProvider = roverDataProvider;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.requestEditorRepositoryProvider = requestEditorRepositoryProvider;
    this.experimentClientProvider = experimentClientProvider;
  }

  @Override
  public NavBarPetPresenter get() {
    // Only five of the six dependencies go to the constructor. The experiment client is not a
    // constructor parameter.
    NavBarPetPresenter instance = newInstance(roverDataProvider.get(), contextProvider.get(), configProvider.get(), countryConfigurationProvider.get(), requestEditorRepositoryProvider.get());
    // The field is set after construction. Code running inside the presenter's constructor still
    // sees experimentClient as null.
    NavBarPetPresenter_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    return instance;
  }

  /**
   * Takes all six providers, including the experiment client one that get uses for the field step.
   */
  public static NavBarPetPresenter_Factory create(Provider<RoverData> roverDataProvider,
      Provider<Context> contextProvider, Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RequestEditorRepository> requestEditorRepositoryProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    return new NavBarPetPresenter_Factory(roverDataProvider, contextProvider, configProvider, countryConfigurationProvider, requestEditorRepositoryProvider, experimentClientProvider);
  }

  /**
   * Does constructor injection only. A presenter built here has no experimentClient until
   * injectExperimentClient is called on it.
   */
  public static NavBarPetPresenter newInstance(RoverData roverData, Context context, Config config,
      CountryConfiguration countryConfiguration,
      RequestEditorRepository requestEditorRepository) {
    return new NavBarPetPresenter(roverData, context, config, countryConfiguration, requestEditorRepository);
  }
}
