/*
 * Fills the injected fields of a PendingMessagesActivity. One Provider per dependency is stored at
 * construction. injectMembers then resolves each provider and writes the result into the activity:
 * first the seven fields set through BaseRoverActivity_MembersInjector, then the activity's own
 * data, apiKey, api and tracker. Each static inject method sets a single field and can also be
 * called on its own.
 */
package com.eltatra.android.messaging.pending;

import com.eltatra.android.RoverData;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;
import com.eltatra.api.models.ApiKey;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PendingMessagesActivity_MembersInjector implements MembersInjector<PendingMessagesActivity> {
  /**
   * Every field holds a provider rather than an instance, so each injectMembers call asks the
   * providers again.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<Api> apiProvider;

  private final Provider<PendingMessageStateTracker> trackerProvider;

  /**
   * Stores each provider unchanged; nothing is resolved until injectMembers runs.
   */
  public PendingMessagesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider, Provider<RoverData> dataProvider,
      Provider<ApiKey> apiKeyProvider, Provider<Api> apiProvider,
      Provider<PendingMessageStateTracker> trackerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.dataProvider = dataProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.apiProvider = apiProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static factory that does the same as calling the constructor with the same eleven providers.
   */
  public static MembersInjector<PendingMessagesActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider, Provider<RoverData> dataProvider,
      Provider<ApiKey> apiKeyProvider, Provider<Api> apiProvider,
      Provider<PendingMessageStateTracker> trackerProvider) {
    return new PendingMessagesActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, dataProvider, apiKeyProvider, apiProvider, trackerProvider);
  }

  /**
   * The annotation names the field this method writes. The body is a plain field assignment, so
   * the activity's field must be reachable from this package.
   */
  @InjectedFieldSignature("com.eltatra.android.messaging.pending.PendingMessagesActivity.api")
  public static void injectApi(PendingMessagesActivity instance, Api api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.pending.PendingMessagesActivity.apiKey")
  public static void injectApiKey(PendingMessagesActivity instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.pending.PendingMessagesActivity.data")
  public static void injectData(PendingMessagesActivity instance, RoverData data) {
    instance.data = data;
  }

  @InjectedFieldSignature("com.eltatra.android.messaging.pending.PendingMessagesActivity.tracker")
  public static void injectTracker(PendingMessagesActivity instance,
      PendingMessageStateTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Base-class fields are set before the activity's own. Each provider's get runs once per call,
   * except apiKey's, which is passed unresolved.
   */
  @Override
  public void injectMembers(PendingMessagesActivity instance) {
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // The activity's four fields follow, set through the static setters above.
    injectData(instance, dataProvider.get());
    injectApiKey(instance, apiKeyProvider);
    injectApi(instance, apiProvider.get());
    injectTracker(instance, trackerProvider.get());
  }
}
