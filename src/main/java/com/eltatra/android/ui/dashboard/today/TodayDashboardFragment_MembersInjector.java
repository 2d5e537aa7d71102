/*
 * Fills the injectable fields of a TodayDashboardFragment from ten Dagger providers. Generated
 * component code builds one injector through create, which keeps the providers, and calls
 * injectMembers once for each fragment instance. Each call asks the providers for values again, so
 * whether instances are shared is decided by whoever supplies the providers. Eight fields
 * inherited from the RoverFragment base are set through RoverFragment_MembersInjector's static
 * helpers. The two fields declared on the fragment itself are set through the static helpers at
 * the end of this class.
 */
package com.eltatra.android.ui.dashboard.today;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.app.RoverFragment_MembersInjector;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class TodayDashboardFragment_MembersInjector implements MembersInjector<TodayDashboardFragment> {
  /**
   * Each provider is kept rather than resolved at construction, so no dependency is created until
   * injectMembers runs. The field order follows the parameter order of the constructor and of
   * create.
   */
  private final Provider<Config> configProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  private final Provider<TodayDashboardPresenter> todayDashboardPresenterProvider;

  private final Provider<TodayDashboardFragment.EventHandler> eventHandlerProvider;

  public TodayDashboardFragment_MembersInjector(Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider, Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<TodayDashboardPresenter> todayDashboardPresenterProvider,
      Provider<TodayDashboardFragment.EventHandler> eventHandlerProvider) {
    this.configProvider = configProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.roverDataProvider = roverDataProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
    this.todayDashboardPresenterProvider = todayDashboardPresenterProvider;
    this.eventHandlerProvider = eventHandlerProvider;
  }

  /**
   * Static entry point for generated component code. It only forwards its arguments, in the same
   * order, to the constructor.
   */
  public static MembersInjector<TodayDashboardFragment> create(Provider<Config> configProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<RoverData> roverDataProvider, Provider<NetworkConnection> networkConnectionProvider,
      Provider<UIDates> uiDatesProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<TodayDashboardPresenter> todayDashboardPresenterProvider,
      Provider<TodayDashboardFragment.EventHandler> eventHandlerProvider) {
    return new TodayDashboardFragment_MembersInjector(configProvider, countryConfigurationProvider, roverDataProvider, networkConnectionProvider, uiDatesProvider, experimentClientProvider, roverSchedulersProvider, baseUrlsClientProvider, todayDashboardPresenterProvider, eventHandlerProvider);
  }

  /**
   * Base-class fields are set before the fragment's own two fields. The order matters only if a
   * provider's get has side effects.
   */
  @Override
  public void injectMembers(TodayDashboardFragment instance) {
    RoverFragment_MembersInjector.injectConfig(instance, configProvider.get());
    // Unlike its neighbours, this call passes the Provider itself rather than a resolved value.
    // The base fragment can therefore look up a CountryConfiguration later, and each lookup goes
    // back to the provider.
    RoverFragment_MembersInjector.injectCountryConfiguration(instance, countryConfigurationProvider);
    RoverFragment_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    RoverFragment_MembersInjector.injectNetworkConnection(instance, networkConnectionProvider.get());
    RoverFragment_MembersInjector.injectUiDates(instance, uiDatesProvider.get());
    RoverFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    RoverFragment_MembersInjector.injectRoverSchedulers(instance, roverSchedulersProvider.get());
    RoverFragment_MembersInjector.injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    injectTodayDashboardPresenter(instance, todayDashboardPresenterProvider.get());
    injectEventHandler(instance, eventHandlerProvider.get());
  }

  /**
   * Writes the package-visible field directly. The annotation records the field's full name so
   * Dagger can match this helper to that field. Being static, it can be called without an injector
   * instance.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.today.TodayDashboardFragment.todayDashboardPresenter")
  public static void injectTodayDashboardPresenter(TodayDashboardFragment instance,
      TodayDashboardPresenter todayDashboardPresenter) {
    instance.todayDashboardPresenter = todayDashboardPresenter;
  }

  /**
   * Same direct write as the presenter helper, here for the EventHandler field. There is no null
   * check, so whatever the provider returns is stored as is.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.today.TodayDashboardFragment.eventHandler")
  public static void injectEventHandler(TodayDashboardFragment instance,
      TodayDashboardFragment.EventHandler eventHandler) {
    instance.eventHandler = eventHandler;
  }
}
