/*
 * Dagger factory that assembles ConsolidatedServicesPresenter from five providers: shared app
 * data, configuration, Rx schedulers, the hosting FragmentActivity and the consolidated services
 * repository. The constructor stores the providers once. Each get() resolves all five and passes
 * them by position to newInstance, which calls the presenter constructor. Because get() always
 * calls activityProvider.get(), a presenter can only be obtained this way where the graph can
 * supply a FragmentActivity.
 */
package com.eltatra.android.ui.serviceselection;

import androidx.fragment.app.FragmentActivity;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConsolidatedServicesPresenter_Factory
    implements Factory<ConsolidatedServicesPresenter> {
  private final Provider<RoverData> roverDataProvider;

  private final Provider<Config> configProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ConsolidatedServicesRepository> repositoryProvider;

  public ConsolidatedServicesPresenter_Factory(
      Provider<RoverData> roverDataProvider,
      Provider<Config> configProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<ConsolidatedServicesRepository> repositoryProvider) {
    this.roverDataProvider = roverDataProvider;
    this.configProvider = configProvider;
    this.schedulersProvider = schedulersProvider;
    this.activityProvider = activityProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConsolidatedServicesPresenter get() {
    // Every call resolves each provider anew; whether a provider hands back a shared or a new
    // object depends on its binding, not on this factory.
    return newInstance(
        roverDataProvider.get(),
        configProvider.get(),
        schedulersProvider.get(),
        activityProvider.get(),
        repositoryProvider.get());
  }

  public static ConsolidatedServicesPresenter_Factory create(
      Provider<RoverData> roverDataProvider,
      Provider<Config> configProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<ConsolidatedServicesRepository> repositoryProvider) {
    return new ConsolidatedServicesPresenter_Factory(
        roverDataProvider, configProvider, schedulersProvider, activityProvider, repositoryProvider);
  }

  /**
   * The values are forwarded without reordering, so this argument order must match the presenter
   * constructor exactly.
   */
  public static ConsolidatedServicesPresenter newInstance(
      RoverData roverData,
      Config config,
      RoverSchedulers schedulers,
      FragmentActivity activity,
      ConsolidatedServicesRepository repository) {
    return new ConsolidatedServicesPresenter(
        roverData, config, schedulers, activity, repository);
  }
}
