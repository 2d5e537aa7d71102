/*
 * Fills every injected field of ServiceSelectorActivity, including the fields declared by its base
 * activity and drawer classes. The injector holds one Provider per field and asks them for values
 * only when injectMembers runs. Values go to the base activity's setters first, then the drawer's,
 * then this class's own static setters. The activity's lifecycle methods and callbacks read
 * roverData, config, experimentClient and the data clients, so injection has to finish before they
 * run. Some types appear twice because separate classes in the hierarchy each declare a field of
 * that type, and each field gets its own provider.
 */
package com.eltatra.android.ui.serviceselection;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.dialogs.GlobalNotificationDialog;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.assignment.AssignmentDataClient;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.ui.nav.CommonNavigation;
import com.eltatra.android.ui.nav.DrawerActivity_MembersInjector;
import com.eltatra.android.ui.payments.PaymentsDataClient;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.profile.UserClient;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ServiceSelectorActivity_MembersInjector implements MembersInjector<ServiceSelectorActivity> {
  /**
   * The first seven providers feed base activity fields, the next ten feed drawer fields, and the
   * last four feed this activity's own fields.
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
   * A second LoginHelper provider for the drawer's own field, separate from the base activity's
   * field of the same type.
   */
  private final Provider<LoginHelper> drawerLoginHelperProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<WebViewLauncher> webViewLauncherProvider;

  private final Provider<Config> configProvider;

  /**
   * A separate ExperimentClient provider for the drawer's field; the base activity's field is
   * filled from experimentClientProvider.
   */
  private final Provider<ExperimentClient> drawerExperimentClientProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Feeds the drawer's source field. sourceProvider below feeds the activity's own field with the
   * same name and type.
   */
  private final Provider<CommonNavigation> drawerSourceProvider;

  /**
   * Unlike the other providers, this one is handed to the activity as a Provider, not resolved
   * into a value.
   */
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<PaymentsDataClient> paymentsDataClientProvider;

  private final Provider<AssignmentDataClient> assignmentDataClientProvider;

  private final Provider<CommonNavigation> sourceProvider;

  /**
   * Only stores the providers; no value is produced until injectMembers is called.
   */
  public ServiceSelectorActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<GlobalNotificationDialog> globalNotificationDialogProvider,
      Provider<UserClient> userClientProvider,
      Provider<ActiveVisitRepository> activeVisitRepositoryProvider,
      Provider<LoginHelper> drawerLoginHelperProvider,
      Provider<RoverData> roverDataProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<Config> configProvider,
      Provider<ExperimentClient> drawerExperimentClientProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CommonNavigation> drawerSourceProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<PaymentsDataClient> paymentsDataClientProvider,
      Provider<AssignmentDataClient> assignmentDataClientProvider,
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
    this.drawerLoginHelperProvider = drawerLoginHelperProvider;
    this.roverDataProvider = roverDataProvider;
    this.webViewLauncherProvider = webViewLauncherProvider;
    this.configProvider = configProvider;
    this.drawerExperimentClientProvider = drawerExperimentClientProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.drawerSourceProvider = drawerSourceProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.paymentsDataClientProvider = paymentsDataClientProvider;
    this.assignmentDataClientProvider = assignmentDataClientProvider;
    this.sourceProvider = sourceProvider;
  }

  /**
   * Static factory taking the same 21 providers in the same order as the constructor. Swapping two
   * providers of the same type, such as the two LoginHelper or two CommonNavigation providers,
   * would still compile but would fill the wrong field.
   */
  public static MembersInjector<ServiceSelectorActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<GlobalNotificationDialog> globalNotificationDialogProvider,
      Provider<UserClient> userClientProvider,
      Provider<ActiveVisitRepository> activeVisitRepositoryProvider,
      Provider<LoginHelper> drawerLoginHelperProvider,
      Provider<RoverData> roverDataProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<Config> configProvider,
      Provider<ExperimentClient> drawerExperimentClientProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<CommonNavigation> drawerSourceProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<PaymentsDataClient> paymentsDataClientProvider,
      Provider<AssignmentDataClient> assignmentDataClientProvider,
      Provider<CommonNavigation> sourceProvider) {
    return new ServiceSelectorActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, globalNotificationDialogProvider, userClientProvider, activeVisitRepositoryProvider, drawerLoginHelperProvider, roverDataProvider, webViewLauncherProvider, configProvider, drawerExperimentClientProvider, notificationRepositoryProvider, drawerSourceProvider, apiKeyProvider, paymentsDataClientProvider, assignmentDataClientProvider, sourceProvider);
  }

  /**
   * Stores the Provider itself, so the activity fetches a fresh key on each get() call instead of
   * keeping one captured value.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.serviceselection.ServiceSelectorActivity.apiKey")
  public static void injectApiKey(ServiceSelectorActivity instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }

  /**
   * Sets the activity's own assignmentDataClient field; the annotation names that field.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.serviceselection.ServiceSelectorActivity.assignmentDataClient")
  public static void injectAssignmentDataClient(ServiceSelectorActivity instance,
      AssignmentDataClient assignmentDataClient) {
    instance.assignmentDataClient = assignmentDataClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.serviceselection.ServiceSelectorActivity.paymentsDataClient")
  public static void injectPaymentsDataClient(ServiceSelectorActivity instance,
      PaymentsDataClient paymentsDataClient) {
    instance.paymentsDataClient = paymentsDataClient;
  }

  /**
   * Targets the activity's own source field, not the drawer's field of the same name, which
   * DrawerActivity_MembersInjector fills.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.serviceselection.ServiceSelectorActivity.source")
  public static void injectSource(ServiceSelectorActivity instance, CommonNavigation source) {
    instance.source = source;
  }

  /**
   * Each provider is asked for a value once per call, except apiKeyProvider, which is passed
   * whole. The order of steps follows the class hierarchy: base activity fields, then drawer
   * fields, then this class's own. Calling this again on the same instance overwrites every field
   * with new values from the providers.
   */
  @Override
  public void injectMembers(ServiceSelectorActivity instance) {
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    DrawerActivity_MembersInjector.injectGlobalNotificationDialog(instance, globalNotificationDialogProvider.get());
    DrawerActivity_MembersInjector.injectUserClient(instance, userClientProvider.get());
    DrawerActivity_MembersInjector.injectActiveVisitRepository(instance, activeVisitRepositoryProvider.get());
    DrawerActivity_MembersInjector.injectLoginHelper(instance, drawerLoginHelperProvider.get());
    DrawerActivity_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    DrawerActivity_MembersInjector.injectWebViewLauncher(instance, webViewLauncherProvider.get());
    DrawerActivity_MembersInjector.injectConfig(instance, configProvider.get());
    DrawerActivity_MembersInjector.injectExperimentClient(instance, drawerExperimentClientProvider.get());
    DrawerActivity_MembersInjector.injectNotificationRepository(instance, notificationRepositoryProvider.get());
    DrawerActivity_MembersInjector.injectSource(instance, drawerSourceProvider.get());
    injectApiKey(instance, apiKeyProvider);
    injectPaymentsDataClient(instance, paymentsDataClientProvider.get());
    injectAssignmentDataClient(instance, assignmentDataClientProvider.get());
    injectSource(instance, sourceProvider.get());
  }
}
