/*
 * Fills the injected fields of a PreSearchActivity after the activity exists, since Android
 * creates activities itself and constructor injection cannot apply. Twelve providers are held: the
 * first seven feed fields handled by BaseRoverActivity_MembersInjector, and the last five feed
 * fields of PreSearchActivity itself through the static inject methods here. injectMembers
 * resolves each provider in turn and assigns the result, base fields first, so the activity cannot
 * rely on any of these fields before injection has run. The static create() and per-field inject
 * methods let other code build the injector or set a single field.
 */
package com.eltatra.android.search.presearch;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.location.LocationProvider;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.storage.RoverPreferences;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PreSearchActivity_MembersInjector implements MembersInjector<PreSearchActivity> {
  /**
   * First of seven providers whose values go to fields set by BaseRoverActivity_MembersInjector
   * rather than by this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  /**
   * From here on, the providers feed fields declared on PreSearchActivity and set by the static
   * methods below.
   */
  private final Provider<PreSearchViewModel> searchViewModelProvider;

  /**
   * Named after its type rather than with a Provider suffix, so this field and the activity's
   * field share the name locationProvider, although this one holds a Provider of LocationProvider.
   */
  private final Provider<LocationProvider> locationProvider;

  private final Provider<RoverPreferences> roverPreferencesProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<Config> configProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so a provider that
   * cannot supply a value fails at injection time, not here.
   */
  public PreSearchActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<PreSearchViewModel> searchViewModelProvider,
      Provider<LocationProvider> locationProvider,
      Provider<RoverPreferences> roverPreferencesProvider,
      Provider<RoverData> roverDataProvider,
      Provider<Config> configProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.searchViewModelProvider = searchViewModelProvider;
    this.locationProvider = locationProvider;
    this.roverPreferencesProvider = roverPreferencesProvider;
    this.roverDataProvider = roverDataProvider;
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(PreSearchActivity instance) {
    // Base fields are set first, in the same order as the constructor parameters; each get() runs
    // at this point, so reusing one injector on several activities asks every provider again for
    // each activity.
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // Whether activities share one PreSearchViewModel depends on the provider supplied, not on
    // this code.
    injectSearchViewModel(instance, searchViewModelProvider.get());
    injectLocationProvider(instance, locationProvider.get());
    injectRoverPreferences(instance, roverPreferencesProvider.get());
    injectRoverData(instance, roverDataProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * Hands back the injector typed as the MembersInjector interface, passing all twelve providers
   * on unchanged and in order.
   */
  public static MembersInjector<PreSearchActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<PreSearchViewModel> searchViewModelProvider,
      Provider<LocationProvider> locationProvider,
      Provider<RoverPreferences> roverPreferencesProvider,
      Provider<RoverData> roverDataProvider,
      Provider<Config> configProvider) {
    return new PreSearchActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, searchViewModelProvider, locationProvider, roverPreferencesProvider, roverDataProvider, configProvider);
  }

  /**
   * Writes straight to the activity's field, so that field must be visible from this package and
   * non-final; the annotation names the field being set.
   */
  @InjectedFieldSignature("com.eltatra.android.search.presearch.PreSearchActivity.searchViewModel")
  public static void injectSearchViewModel(PreSearchActivity instance,
      PreSearchViewModel searchViewModel) {
    instance.searchViewModel = searchViewModel;
  }

  /**
   * The activity's field receives the resolved LocationProvider, not the provider object held by
   * this class.
   */
  @InjectedFieldSignature("com.eltatra.android.search.presearch.PreSearchActivity.locationProvider")
  public static void injectLocationProvider(PreSearchActivity instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  @InjectedFieldSignature("com.eltatra.android.search.presearch.PreSearchActivity.roverPreferences")
  public static void injectRoverPreferences(PreSearchActivity instance,
      RoverPreferences roverPreferences) {
    instance.roverPreferences = roverPreferences;
  }

  @InjectedFieldSignature("com.eltatra.android.search.presearch.PreSearchActivity.roverData")
  public static void injectRoverData(PreSearchActivity instance, RoverData roverData) {
    instance.roverData = roverData;
  }

  /**
   * Last step of injectMembers; once it returns, all twelve fields have been assigned, and any
   * null that reaches a setter is stored as is.
   */
  @InjectedFieldSignature("com.eltatra.android.search.presearch.PreSearchActivity.config")
  public static void injectConfig(PreSearchActivity instance, Config config) {
    instance.config = config;
  }
}
