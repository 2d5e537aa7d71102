/*
 * Fills the dependency fields of an AssignmentConfirmationActivity that already exists, using nine
 * Providers. The constructor and create only store the Providers, and nothing is resolved until
 * injectMembers runs, so a binding that cannot supply a value fails during injection rather than
 * when this injector is built. injectMembers first fills the seven fields declared on the base
 * activity through BaseRoverActivity_MembersInjector. It then sets this activity's own presenter
 * and config fields through the two static inject methods, which other code can also call directly
 * with a ready value.
 */
package com.eltatra.android.assignment.confirmation;

import com.eltatra.android.config.Config;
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
public final class AssignmentConfirmationActivity_MembersInjector implements MembersInjector<AssignmentConfirmationActivity> {
  /**
   * Each dependency is kept as a Provider rather than a value, so get() is deferred until
   * injectMembers. Whether repeated get() calls hand back the same object depends on how the
   * binding is scoped, not on this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<AssignmentConfirmationPresenter> presenterProvider;

  private final Provider<Config> configProvider;

  public AssignmentConfirmationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<AssignmentConfirmationPresenter> presenterProvider,
      Provider<Config> configProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.presenterProvider = presenterProvider;
    this.configProvider = configProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector. Each argument is stored
   * under the field of the same name.
   */
  public static MembersInjector<AssignmentConfirmationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<AssignmentConfirmationPresenter> presenterProvider,
      Provider<Config> configProvider) {
    return new AssignmentConfirmationActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, presenterProvider, configProvider);
  }

  /**
   * The annotation ties this setter to the exact field it writes. The direct assignment below only
   * compiles because the activity's config field is not private.
   */
  @InjectedFieldSignature("com.eltatra.android.assignment.confirmation.AssignmentConfirmationActivity.config")
  public static void injectConfig(AssignmentConfirmationActivity instance, Config config) {
    instance.config = config;
  }

  /**
   * Static, so code that already holds a presenter can set the field without going through any
   * Provider.
   */
  @InjectedFieldSignature("com.eltatra.android.assignment.confirmation.AssignmentConfirmationActivity.presenter")
  public static void injectPresenter(AssignmentConfirmationActivity instance,
      AssignmentConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Every get() call happens here on each invocation, so injecting the same activity twice asks
   * every Provider again and overwrites all nine fields.
   */
  @Override
  public void injectMembers(AssignmentConfirmationActivity instance) {
    // The base-class fields are written before the subclass's own fields, following the class
    // hierarchy from parent to child.
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // The presenter is requested before config, so any work done while its Provider builds the
    // presenter happens before config is resolved. A Provider that throws here leaves config
    // unset.
    injectPresenter(instance, presenterProvider.get());
    injectConfig(instance, configProvider.get());
  }
}
