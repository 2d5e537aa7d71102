/*
 * Fills AskForZipActivity's injected fields for Dagger. The constructor and create only store
 * thirteen providers. injectMembers resolves each one once per call and assigns it. It first sets
 * the seven fields declared by BaseRoverActivity through that class's injector. It then sets the
 * six fields declared by AskForZipActivity through the static inject methods here. Each of those
 * methods writes one package-visible field directly, so they must stay in the activity's package.
 * They can also be called without any providers.
 */
package com.eltatra.android.ui.serviceselection;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.location.LocationAutoCompleteFilter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.search.SearchRepository;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AskForZipActivity_MembersInjector implements MembersInjector<AskForZipActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  /**
   * There are two RoverSchedulers providers. This one feeds the base activity's schedulers field,
   * and roverSchedulersProvider feeds the activity's own roverSchedulers field. The two fields may
   * hold different instances, depending on the bindings.
   */
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<AskForZipPresenter> presenterProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<Config> configProvider;

  private final Provider<LocationAutoCompleteFilter> locationFilterProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Arguments are positional, and both RoverSchedulers providers share a type. Swapping them would
   * still compile but would fill the wrong fields.
   */
  public AskForZipActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider, Provider<AskForZipPresenter> presenterProvider,
      Provider<RoverData> roverDataProvider, Provider<Config> configProvider,
      Provider<LocationAutoCompleteFilter> locationFilterProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.presenterProvider = presenterProvider;
    this.roverDataProvider = roverDataProvider;
    this.configProvider = configProvider;
    this.locationFilterProvider = locationFilterProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  public static MembersInjector<AskForZipActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider, Provider<AskForZipPresenter> presenterProvider,
      Provider<RoverData> roverDataProvider, Provider<Config> configProvider,
      Provider<LocationAutoCompleteFilter> locationFilterProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    // Builds the injector directly without resolving anything. Providers are read only when
    // injectMembers runs.
    return new AskForZipActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, presenterProvider, roverDataProvider, configProvider, locationFilterProvider, roverSchedulersProvider, searchRepositoryProvider);
  }

  @Override
  public void injectMembers(AskForZipActivity instance) {
    // Base-class fields are set first. onCreate reads roverData and experimentClient, so injection
    // must finish before onCreate uses them.
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // Each provider's get call happens here. A provider that builds a new object per call
    // therefore gives each injected activity its own instance.
    injectPresenter(instance, presenterProvider.get());
    injectRoverData(instance, roverDataProvider.get());
    injectConfig(instance, configProvider.get());
    injectLocationFilter(instance, locationFilterProvider.get());
    injectRoverSchedulers(instance, roverSchedulersProvider.get());
    injectSearchRepository(instance, searchRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the target field. The method itself is a
   * plain field write.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.serviceselection.AskForZipActivity.presenter")
  public static void injectPresenter(AskForZipActivity instance, AskForZipPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.serviceselection.AskForZipActivity.roverData")
  public static void injectRoverData(AskForZipActivity instance, RoverData roverData) {
    instance.roverData = roverData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.serviceselection.AskForZipActivity.config")
  public static void injectConfig(AskForZipActivity instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.serviceselection.AskForZipActivity.locationFilter")
  public static void injectLocationFilter(AskForZipActivity instance,
      LocationAutoCompleteFilter locationFilter) {
    // Sets the filter that setupLoggedOutUi hands to the location dialog.
    instance.locationFilter = locationFilter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.serviceselection.AskForZipActivity.roverSchedulers")
  public static void injectRoverSchedulers(AskForZipActivity instance,
      RoverSchedulers roverSchedulers) {
    // Sets the schedulers that setupLoggedOutUi hands to the location dialog, separate from the
    // base class's schedulers field.
    instance.roverSchedulers = roverSchedulers;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.serviceselection.AskForZipActivity.searchRepository")
  public static void injectSearchRepository(AskForZipActivity instance,
      SearchRepository searchRepository) {
    // Sets the repository whose logged-out experience is initialised in startUpdateZipcode and
    // cleared in onActivityResult.
    instance.searchRepository = searchRepository;
  }
}
