/*
 * Fills the injected fields of a NavBarActivity from nine providers held since construction.
 * injectMembers first sets the fields declared by the base activity through
 * BaseRoverActivity_MembersInjector. It then sets the activity's own viewModel and stcHelper
 * fields through the two static helpers. Each provider is asked for a value once per injection
 * call, so whether instances are shared between activities depends on how each provider is scoped.
 */
package com.eltatra.android.ui.home;

import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.messaging.STCHelper;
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
public final class NavBarActivity_MembersInjector implements MembersInjector<NavBarActivity> {
  // The providers stay unresolved until injectMembers runs. The first seven feed base-activity
  // fields, and the last two feed this activity's own fields.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<NavBarViewModel> viewModelProvider;

  private final Provider<STCHelper> stcHelperProvider;

  public NavBarActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<NavBarViewModel> viewModelProvider, Provider<STCHelper> stcHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.viewModelProvider = viewModelProvider;
    this.stcHelperProvider = stcHelperProvider;
  }

  // Takes the providers in the same order as the constructor and wraps them without resolving any.
  public static MembersInjector<NavBarActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<NavBarViewModel> viewModelProvider, Provider<STCHelper> stcHelperProvider) {
    return new NavBarActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, viewModelProvider, stcHelperProvider);
  }

  // Assigns all nine fields in a fixed order, with inherited ones first and then the subclass
  // ones. A provider that throws stops injection partway and leaves every later field unset.
  @Override
  public void injectMembers(NavBarActivity instance) {
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // Resolving the view model may pull in every dependency its own factory needs, through the
    // providers that factory holds.
    injectViewModel(instance, viewModelProvider.get());
    injectStcHelper(instance, stcHelperProvider.get());
  }

  // This is a direct field write, so viewModel must stay at least package-visible in
  // NavBarActivity. The annotation names the target field.
  @InjectedFieldSignature("com.eltatra.android.ui.home.NavBarActivity.viewModel")
  public static void injectViewModel(NavBarActivity instance, NavBarViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  // Being public and static, this can set the field without building the whole injector.
  @InjectedFieldSignature("com.eltatra.android.ui.home.NavBarActivity.stcHelper")
  public static void injectStcHelper(NavBarActivity instance, STCHelper stcHelper) {
    instance.stcHelper = stcHelper;
  }
}
