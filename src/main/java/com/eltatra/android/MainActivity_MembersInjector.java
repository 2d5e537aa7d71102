/*
 * Dagger members injector that fills MainActivity's injected fields. It keeps one provider per
 * dependency and queries them only when injectMembers runs. The first seven values go through
 * BaseRoverActivity_MembersInjector, and the static inject methods here write the last four
 * straight onto MainActivity's own fields. create and the constructor take the same eleven
 * providers in the same order.
 */
package com.eltatra.android;

import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.servicedelivery.ReportCardDataClient;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.CountryConfiguration;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Providers are stored rather than values, so nothing is resolved until injectMembers. Each call
  // resolves all eleven again, and whether that gives new or shared objects depends on how each
  // provider is bound.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<MainActivityPresenter> presenterProvider;

  private final Provider<ReportCardDataClient> reportCardDataClientProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  // Every parameter has a different Provider type, so passing them in the wrong order fails to
  // compile instead of wiring the wrong dependency.
  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<MainActivityPresenter> presenterProvider,
      Provider<ReportCardDataClient> reportCardDataClientProvider,
      Provider<RoverData> roverDataProvider,
      Provider<CountryConfiguration> countryConfigurationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.presenterProvider = presenterProvider;
    this.reportCardDataClientProvider = reportCardDataClientProvider;
    this.roverDataProvider = roverDataProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<MainActivityPresenter> presenterProvider,
      Provider<ReportCardDataClient> reportCardDataClientProvider,
      Provider<RoverData> roverDataProvider,
      Provider<CountryConfiguration> countryConfigurationProvider) {
    // Passes straight through to the constructor; no provider is resolved here.
    return new MainActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, presenterProvider, reportCardDataClientProvider, roverDataProvider, countryConfigurationProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Base-class fields are filled first, then MainActivity's. The calls don't read each other's
    // results, but if a provider throws, every field after it stays unset.
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // The next four calls write MainActivity fields directly, so those fields must stay reachable
    // from this package; making one private stops this class from compiling.
    injectPresenter(instance, presenterProvider.get());
    injectReportCardDataClient(instance, reportCardDataClientProvider.get());
    injectRoverData(instance, roverDataProvider.get());
    // CountryConfiguration is resolved last, so it is requested only after every other provider
    // has returned.
    injectCountryConfiguration(instance, countryConfigurationProvider.get());
  }

  // InjectedFieldSignature names the exact field this method writes. The static form lets one
  // field be set on its own without building the whole injector.
  @InjectedFieldSignature("com.eltatra.android.MainActivity.presenter")
  public static void injectPresenter(MainActivity instance, MainActivityPresenter presenter) {
    // The value is stored as given, with no null check; the same holds for the other three inject
    // methods.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.eltatra.android.MainActivity.reportCardDataClient")
  public static void injectReportCardDataClient(MainActivity instance,
      ReportCardDataClient reportCardDataClient) {
    instance.reportCardDataClient = reportCardDataClient;
  }

  @InjectedFieldSignature("com.eltatra.android.MainActivity.roverData")
  public static void injectRoverData(MainActivity instance, RoverData roverData) {
    instance.roverData = roverData;
  }

  @InjectedFieldSignature("com.eltatra.android.MainActivity.countryConfiguration")
  public static void injectCountryConfiguration(MainActivity instance,
      CountryConfiguration countryConfiguration) {
    instance.countryConfiguration = countryConfiguration;
  }
}
