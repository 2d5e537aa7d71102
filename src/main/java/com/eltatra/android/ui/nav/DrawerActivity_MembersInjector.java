/*
 * Fills the injectable fields of a DrawerActivity from seventeen providers, following Dagger's
 * MembersInjector contract. The constructor and create only store providers, and nothing is
 * resolved until injectMembers runs. injectMembers first sets the fields that the base activity
 * declares, through BaseRoverActivity_MembersInjector's static helpers. It then sets
 * DrawerActivity's own fields through the static inject methods here, each of which writes one
 * field. Two types, LoginHelper and ExperimentClient, each have two providers: one for the
 * base-class field and one for the field of the same name on DrawerActivity.
 */
package com.eltatra.android.ui.nav;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.dialogs.GlobalNotificationDialog;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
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
public final class DrawerActivity_MembersInjector implements MembersInjector<DrawerActivity> {
  /**
   * This and the next six providers serve fields declared on the base activity, which are assigned
   * through BaseRoverActivity_MembersInjector rather than through methods of this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  /**
   * This provider and every one after it fill fields declared on DrawerActivity itself, through
   * the static inject methods below.
   */
  private final Provider<GlobalNotificationDialog> globalNotificationDialogProvider;

  private final Provider<UserClient> userClientProvider;

  private final Provider<ActiveVisitRepository> activeVisitRepositoryProvider;

  /**
   * Second LoginHelper provider, which feeds DrawerActivity.loginHelper, while loginHelperProvider
   * feeds the base activity's field of the same type. Whether both fields get one shared instance
   * depends on how that binding is scoped.
   */
  private final Provider<LoginHelper> loginHelperProvider2;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<WebViewLauncher> webViewLauncherProvider;

  private final Provider<Config> configProvider;

  /**
   * Second ExperimentClient provider, which feeds DrawerActivity.experimentClient, while
   * experimentClientProvider feeds the base activity's field.
   */
  private final Provider<ExperimentClient> experimentClientProvider2;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Supplies the CommonNavigation written to the activity's source field.
   */
  private final Provider<CommonNavigation> sourceProvider;

  /**
   * Only stores the providers. No get() call happens here, so building the injector creates none
   * of the dependencies.
   */
  public DrawerActivity_MembersInjector(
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
      Provider<CommonNavigation> sourceProvider) {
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
  }

  /**
   * Static factory with the same parameter order as the constructor. LoginHelper and
   * ExperimentClient each appear twice, so swapping either pair still compiles but sends each
   * instance to the other field.
   */
  public static MembersInjector<DrawerActivity> create(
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
      Provider<CommonNavigation> sourceProvider) {
    return new DrawerActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, globalNotificationDialogProvider, userClientProvider, activeVisitRepositoryProvider, loginHelperProvider2, roverDataProvider, webViewLauncherProvider, configProvider, experimentClientProvider2, notificationRepositoryProvider, sourceProvider);
  }

  /**
   * Calls get() on every provider once per call and assigns the results, base-class fields first
   * and DrawerActivity's own fields after. Injecting the same activity twice asks each provider
   * again and overwrites every field with the new results.
   */
  @Override
  public void injectMembers(DrawerActivity instance) {
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    // This fills the base activity's LoginHelper; DrawerActivity's own loginHelper is set further
    // down from loginHelperProvider2.
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    injectGlobalNotificationDialog(instance, globalNotificationDialogProvider.get());
    injectUserClient(instance, userClientProvider.get());
    injectActiveVisitRepository(instance, activeVisitRepositoryProvider.get());
    // Uses loginHelperProvider2, not loginHelperProvider, so this fills the subclass field rather
    // than the base one.
    injectLoginHelper(instance, loginHelperProvider2.get());
    injectRoverData(instance, roverDataProvider.get());
    injectWebViewLauncher(instance, webViewLauncherProvider.get());
    injectConfig(instance, configProvider.get());
    // Uses experimentClientProvider2, the provider for the subclass field, not the one used for
    // the base class above.
    injectExperimentClient(instance, experimentClientProvider2.get());
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectSource(instance, sourceProvider.get());
  }

  /**
   * Each helper writes one field directly, so the target field must stay visible to this package.
   * The annotation records which field that is. A helper can be called on its own to set just that
   * one field.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.nav.DrawerActivity.globalNotificationDialog")
  public static void injectGlobalNotificationDialog(DrawerActivity instance,
      GlobalNotificationDialog globalNotificationDialog) {
    instance.globalNotificationDialog = globalNotificationDialog;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.nav.DrawerActivity.userClient")
  public static void injectUserClient(DrawerActivity instance, UserClient userClient) {
    instance.userClient = userClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.nav.DrawerActivity.activeVisitRepository")
  public static void injectActiveVisitRepository(DrawerActivity instance,
      ActiveVisitRepository activeVisitRepository) {
    instance.activeVisitRepository = activeVisitRepository;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.nav.DrawerActivity.loginHelper")
  public static void injectLoginHelper(DrawerActivity instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.nav.DrawerActivity.roverData")
  public static void injectRoverData(DrawerActivity instance, RoverData roverData) {
    instance.roverData = roverData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.nav.DrawerActivity.webViewLauncher")
  public static void injectWebViewLauncher(DrawerActivity instance,
      WebViewLauncher webViewLauncher) {
    instance.webViewLauncher = webViewLauncher;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.nav.DrawerActivity.config")
  public static void injectConfig(DrawerActivity instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.nav.DrawerActivity.experimentClient")
  public static void injectExperimentClient(DrawerActivity instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.nav.DrawerActivity.notificationRepository")
  public static void injectNotificationRepository(DrawerActivity instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  /**
   * Assigns the CommonNavigation held by the activity as its source field.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.nav.DrawerActivity.source")
  public static void injectSource(DrawerActivity instance, CommonNavigation source) {
    instance.source = source;
  }
}
