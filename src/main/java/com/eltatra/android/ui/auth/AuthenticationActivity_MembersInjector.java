/*
 * Injects the fields of an AuthenticationActivity that already exists, using eight providers kept
 * since construction. injectMembers delegates the first seven fields, which belong to the
 * activity's base class, to BaseRoverActivity_MembersInjector. It then sets the activity's own
 * roverData field through injectRoverData. Nothing is cached between calls, so each injection asks
 * every provider again.
 */
package com.eltatra.android.ui.auth;

import com.eltatra.android.RoverData;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;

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
public final class AuthenticationActivity_MembersInjector implements MembersInjector<AuthenticationActivity> {
  // The injector is typed on Object, so it can dispatch injection for any class that has a factory
  // in the map it was built from.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<RoverData> roverDataProvider;

  // Providers are stored without being called; nothing is resolved until injectMembers runs.
  public AuthenticationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<RoverData> roverDataProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.roverDataProvider = roverDataProvider;
  }

  // Static alternative to the constructor, taking identical arguments.
  public static MembersInjector<AuthenticationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<RoverData> roverDataProvider) {
    return new AuthenticationActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, roverDataProvider);
  }

  // The seven base-class fields are filled first, in the order listed, then roverData, and each
  // provider's get() runs exactly once per call. If, for example, the fifth provider throws,
  // androidInjector, permissionRequestHandler, deepLinkLauncher and navigationPresenter are
  // already set, while experimentClient, loginHelper, schedulers and roverData stay unset.
  @Override
  public void injectMembers(AuthenticationActivity instance) {
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    injectRoverData(instance, roverDataProvider.get());
  }

  // The assignment writes the field directly, so roverData must stay a non-private field of
  // AuthenticationActivity for this to compile.
  @InjectedFieldSignature("com.eltatra.android.ui.auth.AuthenticationActivity.roverData")
  public static void injectRoverData(AuthenticationActivity instance, RoverData roverData) {
    instance.roverData = roverData;
  }
}
