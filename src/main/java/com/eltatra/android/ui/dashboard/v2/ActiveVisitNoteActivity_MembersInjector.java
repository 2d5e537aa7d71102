/*
 * Fills the injectable fields of an ActiveVisitNoteActivity that already exists, rather than
 * constructing it. Eight providers are captured once at construction. Each injectMembers call
 * pulls one value from every provider, hands the first seven to BaseRoverActivity_MembersInjector,
 * then writes the activity's own activeVisitPresenter field. ActiveVisitPresenter_Factory in this
 * package builds the same presenter type that lands in that field.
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
public final class ActiveVisitNoteActivity_MembersInjector implements MembersInjector<ActiveVisitNoteActivity> {
  /**
   * Providers are stored, not their values. Nothing is fetched until injectMembers runs, so a null
   * provider fails only there, with a NullPointerException on get().
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<ActiveVisitPresenter> activeVisitPresenterProvider;

  /**
   * Plain assignment with no checks; the parameter order matches create and the order in which
   * injectMembers reads the providers.
   */
  public ActiveVisitNoteActivity_MembersInjector(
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

  /**
   * Static equivalent of the constructor, returned under the MembersInjector interface so callers
   * see only injectMembers.
   */
  public static MembersInjector<ActiveVisitNoteActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<ActiveVisitPresenter> activeVisitPresenterProvider) {
    return new ActiveVisitNoteActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, activeVisitPresenterProvider);
  }

  /**
   * The annotation records the fully qualified field this method writes, so it has to stay in step
   * if that field is renamed or moved.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.v2.ActiveVisitNoteActivity.activeVisitPresenter")
  public static void injectActiveVisitPresenter(ActiveVisitNoteActivity instance,
      ActiveVisitPresenter activeVisitPresenter) {
    // This is a direct write from another class, so activeVisitPresenter must stay visible within
    // this package; making it private would stop this line compiling. There is no null check, so a
    // null presenter is stored as is.
    instance.activeVisitPresenter = activeVisitPresenter;
  }

  /**
   * Base-class members are filled before the subclass's presenter. Each provider's get() runs
   * exactly once per call, in constructor order, so calling this again on the same activity
   * repeats every fetch and every write.
   */
  @Override
  public void injectMembers(ActiveVisitNoteActivity instance) {
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    injectActiveVisitPresenter(instance, activeVisitPresenterProvider.get());
  }
}
