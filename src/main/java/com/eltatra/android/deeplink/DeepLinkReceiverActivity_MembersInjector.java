/*
 * Fills the injected fields of a DeepLinkReceiverActivity that already exists. It holds one
 * provider per field: seven for fields declared by the base activity, which are set through
 * BaseRoverActivity_MembersInjector, and two for the activity's own startup checker and developer
 * metrics logger. injectMembers resolves every provider once per call and assigns the results. The
 * static inject methods let other code set single fields.
 */
package com.eltatra.android.deeplink;

import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.DeveloperMetricsLogger;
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
public final class DeepLinkReceiverActivity_MembersInjector implements MembersInjector<DeepLinkReceiverActivity> {
  // Providers are stored rather than resolved, so no dependency is created until injectMembers
  // runs.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<StartupChecker> startupCheckerProvider;

  private final Provider<DeveloperMetricsLogger> devLoggerProvider;

  public DeepLinkReceiverActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<StartupChecker> startupCheckerProvider,
      Provider<DeveloperMetricsLogger> devLoggerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.startupCheckerProvider = startupCheckerProvider;
    this.devLoggerProvider = devLoggerProvider;
  }

  // Static entry point with the same parameter order as the constructor; it returns the interface
  // type, so callers depend only on MembersInjector.
  public static MembersInjector<DeepLinkReceiverActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<StartupChecker> startupCheckerProvider,
      Provider<DeveloperMetricsLogger> devLoggerProvider) {
    return new DeepLinkReceiverActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, startupCheckerProvider, devLoggerProvider);
  }

  @Override
  public void injectMembers(DeepLinkReceiverActivity instance) {
    // Base-class fields are set first through the base injector's static methods, and then the two
    // fields this activity declares. Each provider's get is called exactly once here, so an
    // unscoped provider gives this activity its own instance.
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    injectStartupChecker(instance, startupCheckerProvider.get());
    injectDevLogger(instance, devLoggerProvider.get());
  }

  // Writes the field directly, so startupChecker must be visible to this package; the annotation
  // names the field being filled.
  @InjectedFieldSignature("com.eltatra.android.deeplink.DeepLinkReceiverActivity.startupChecker")
  public static void injectStartupChecker(DeepLinkReceiverActivity instance,
      StartupChecker startupChecker) {
    instance.startupChecker = startupChecker;
  }

  // Same direct field write as above, for the developer metrics logger.
  @InjectedFieldSignature("com.eltatra.android.deeplink.DeepLinkReceiverActivity.devLogger")
  public static void injectDevLogger(DeepLinkReceiverActivity instance,
      DeveloperMetricsLogger devLogger) {
    instance.devLogger = devLogger;
  }
}
