/*
 * Fills every injectable field of a SearchActivity from twenty providers. The constructor or the
 * static create stores the providers. injectMembers then takes one value from each provider and
 * writes it, first through the BaseRoverActivity setters, then through the DrawerActivity setters,
 * and last through this class's own three static setters. Providers are read only inside
 * injectMembers, so nothing is resolved until an instance is injected, and each call asks every
 * provider again.
 */
package com.eltatra.android.ui.search;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.dialogs.GlobalNotificationDialog;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.location.LocationProvider;
import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.ui.nav.CommonNavigation;
import com.eltatra.android.ui.nav.DrawerActivity_MembersInjector;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.profile.UserClient;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  /**
   * Supplies the DispatchingAndroidInjector written into the activity's base-class androidInjector
   * field as the first step of injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<GlobalNotificationDialog> globalNotificationDialogProvider;

  private final Provider<UserClient> userClientProvider;

  private final Provider<ActiveVisitRepository> activeVisitRepositoryProvider;

  /**
   * A second LoginHelper provider, separate from loginHelperProvider. That one feeds
   * BaseRoverActivity's field and this one feeds DrawerActivity's, each through its own get()
   * call.
   */
  private final Provider<LoginHelper> loginHelperProvider2;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<WebViewLauncher> webViewLauncherProvider;

  private final Provider<Config> configProvider;

  /**
   * A second ExperimentClient provider. Its value goes to DrawerActivity's field, while
   * experimentClientProvider feeds BaseRoverActivity's.
   */
  private final Provider<ExperimentClient> experimentClientProvider2;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Named sourceProvider but typed CommonNavigation; its value lands in DrawerActivity's source
   * field.
   */
  private final Provider<CommonNavigation> sourceProvider;

  /**
   * Holds a Provider of LocationProvider. Calling get() yields the object assigned to the
   * activity's locationProvider field.
   */
  private final Provider<LocationProvider> locationProvider;

  private final Provider<LocationRequester> locationRequesterProvider;

  private final Provider<SearchPresenter> searchPresenterProvider;

  /**
   * Stores the providers without checking them, so a null argument only surfaces as a
   * NullPointerException when injectMembers calls get() on it. Arguments are positional and two
   * types repeat (LoginHelper and ExperimentClient). Swapping either pair still compiles but sends
   * each value to the other class's field.
   */
  public SearchActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<GlobalNotificationDialog> globalNotificationDialogProvider,
      Provider<UserClient> userClientProvider,
      Provider<ActiveVisitRepository> activeVisitRepositoryProvider,
      Provider<LoginHelper> loginHelperProvider2, Provider<RoverData> roverDataProvider,
      Provider<WebViewLauncher> webViewLauncherProvider, Provider<Config> configProvider,
      Provider<ExperimentClient> experimentClientProvider2,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CommonNavigation> sourceProvider, Provider<LocationProvider> locationProvider,
      Provider<LocationRequester> locationRequesterProvider,
      Provider<SearchPresenter> searchPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.globalNotificationDialogProvider = globalNotificationDialogProvider;
    this.userClientProvider = userClientProvider;
    this.activeVisitRepositoryProvider = activeVisitRepositoryProvider;
    this.loginHelperProvider2 = loginHelperProvider2;
    this.roverDataProvider = roverDataProvider;
    this.webViewLauncherProvider = webViewLauncherProvider;
    this.configProvider = configProvider;
    this.experimentClientProvider2 = experimentClientProvider2;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.sourceProvider = sourceProvider;
    this.locationProvider = locationProvider;
    this.locationRequesterProvider = locationRequesterProvider;
    this.searchPresenterProvider = searchPresenterProvider;
  }

  /**
   * Static entry point that takes the same twenty providers in the same order and returns the
   * instance typed as the MembersInjector interface.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<GlobalNotificationDialog> globalNotificationDialogProvider,
      Provider<UserClient> userClientProvider,
      Provider<ActiveVisitRepository> activeVisitRepositoryProvider,
      Provider<LoginHelper> loginHelperProvider2, Provider<RoverData> roverDataProvider,
      Provider<WebViewLauncher> webViewLauncherProvider, Provider<Config> configProvider,
      Provider<ExperimentClient> experimentClientProvider2,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CommonNavigation> sourceProvider, Provider<LocationProvider> locationProvider,
      Provider<LocationRequester> locationRequesterProvider,
      Provider<SearchPresenter> searchPresenterProvider) {
    return new SearchActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, globalNotificationDialogProvider, userClientProvider, activeVisitRepositoryProvider, loginHelperProvider2, roverDataProvider, webViewLauncherProvider, configProvider, experimentClientProvider2, notificationRepositoryProvider, sourceProvider, locationProvider, locationRequesterProvider, searchPresenterProvider);
  }

  /**
   * Writes the field directly, so SearchActivity.locationProvider must be visible from this
   * package; the annotation records which field this setter fills. Being public and static, it can
   * be called on its own, the same way this class calls the BaseRoverActivity and DrawerActivity
   * setters.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.search.SearchActivity.locationProvider")
  public static void injectLocationProvider(SearchActivity instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  /**
   * Same direct assignment for the locationRequester field. The value is stored as given, null
   * included.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.search.SearchActivity.locationRequester")
  public static void injectLocationRequester(SearchActivity instance,
      LocationRequester locationRequester) {
    instance.locationRequester = locationRequester;
  }

  /**
   * Assigns the presenter field with no null check, so a null SearchPresenter is stored as is.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.search.SearchActivity.searchPresenter")
  public static void injectSearchPresenter(SearchActivity instance,
      SearchPresenter searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }

  /**
   * Writes inherited fields first (seven for BaseRoverActivity, ten for DrawerActivity), then
   * SearchActivity's own three. Each provider's get() runs just before its write. If one throws,
   * the fields before it stay set and the later ones are left unset.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    // The activity is handed to BaseRoverActivity_MembersInjector's setters, so SearchActivity
    // must fit the parameter type those setters declare.
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // DrawerActivity's ten fields, including the second LoginHelper and ExperimentClient values
    // taken from their separate providers.
    DrawerActivity_MembersInjector.injectGlobalNotificationDialog(instance, globalNotificationDialogProvider.get());
    DrawerActivity_MembersInjector.injectUserClient(instance, userClientProvider.get());
    DrawerActivity_MembersInjector.injectActiveVisitRepository(instance, activeVisitRepositoryProvider.get());
    DrawerActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider2.get());
    DrawerActivity_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    DrawerActivity_MembersInjector.injectWebViewLauncher(instance, webViewLauncherProvider.get());
    DrawerActivity_MembersInjector.injectConfig(instance, configProvider.get());
    DrawerActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider2.get());
    DrawerActivity_MembersInjector.injectNotificationRepository(instance, notificationRepositoryProvider.get());
    DrawerActivity_MembersInjector.injectSource(instance, sourceProvider.get());
    // SearchActivity's own fields, set only after every inherited field has been written.
    injectLocationProvider(instance, locationProvider.get());
    injectLocationRequester(instance, locationRequesterProvider.get());
    injectSearchPresenter(instance, searchPresenterProvider.get());
  }
}
