/*
 * Fills the injectable fields of an ActiveVisitActivity from eight providers. injectMembers()
 * first sets the seven fields declared on the base activity by calling the static setters of
 * BaseRoverActivity_MembersInjector, then sets the activity's own presenter field. Each call asks
 * every provider again and nothing is cached here, so the field values depend on how each provider
 * is bound.
 */
package com.eltatra.android.ui.dashboard.v2;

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
public final class ActiveVisitActivity_MembersInjector implements MembersInjector<ActiveVisitActivity> {
  // Providers are held unresolved and none is queried until injectMembers() runs, so constructing
  // the injector resolves nothing.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<ActiveVisitPresenter> activeVisitPresenterProvider;

  public ActiveVisitActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<ActiveVisitPresenter> activeVisitPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.activeVisitPresenterProvider = activeVisitPresenterProvider;
  }

  // Returns the injector typed as MembersInjector, so callers depend only on that interface. It
  // forwards the eight providers in constructor order.
  public static MembersInjector<ActiveVisitActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<ActiveVisitPresenter> activeVisitPresenterProvider) {
    return new ActiveVisitActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, activeVisitPresenterProvider);
  }

  @Override
  public void injectMembers(ActiveVisitActivity instance) {
    // Base-class fields are set before the activity's own field, in the order listed. A provider
    // that throws leaves every later field unset, including activeVisitPresenter.
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    injectActiveVisitPresenter(instance, activeVisitPresenterProvider.get());
  }

  // Public and static so an injector for a subclass of ActiveVisitActivity can set this field the
  // same way this class sets the base fields. The annotation records which field it writes.
  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.v2.ActiveVisitActivity.activeVisitPresenter")
  public static void injectActiveVisitPresenter(ActiveVisitActivity instance,
      ActiveVisitPresenter activeVisitPresenter) {
    // A direct field write, which compiles only because activeVisitPresenter is not private in
    // ActiveVisitActivity. Making that field private would break this setter.
    instance.activeVisitPresenter = activeVisitPresenter;
  }
}
