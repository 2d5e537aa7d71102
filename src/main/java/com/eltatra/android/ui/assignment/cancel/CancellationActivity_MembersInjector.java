/*
 * Fills the injected fields of a CancellationActivity from twelve providers. The first seven
 * values go into fields inherited from the base activity type through its own injector, and the
 * last five go into fields declared on CancellationActivity through the static methods below.
 * Providers are stored at construction and called only inside injectMembers, once each per call,
 * so nothing is resolved until an activity instance is actually injected.
 */
package com.eltatra.android.ui.assignment.cancel;

import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets fields on an activity that already exists; it does not create the activity.
 */
@DaggerGenerated
public final class CancellationActivity_MembersInjector implements MembersInjector<CancellationActivity> {
  /**
   * A dagger.android dispatching injector, which routes injection requests to per-class injectors;
   * its value is stored on the base activity.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  /**
   * There are two RoverSchedulers providers. This one fills the inherited schedulers field, and
   * roverSchedulersProvider fills the activity's own roverSchedulers field, so the two fields need
   * not hold the same object.
   */
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<CancellationManager> cancellationManagerProvider;

  /**
   * Fills the activity's own baseUrlsClient field; unlike the first seven providers, its value
   * does not go to the base activity.
   */
  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<WebViewLauncher> webViewLauncherProvider;

  private final Provider<Config> configProvider;

  /**
   * Only stores the providers; parameters run base fields first, then own fields, matching
   * injectMembers.
   */
  public CancellationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<CancellationManager> cancellationManagerProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<WebViewLauncher> webViewLauncherProvider, Provider<Config> configProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.cancellationManagerProvider = cancellationManagerProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.webViewLauncherProvider = webViewLauncherProvider;
    this.configProvider = configProvider;
  }

  /**
   * Static equivalent of the constructor. Callers must pass the twelve providers in the same
   * order, because several share a type and a swap would still compile.
   */
  public static MembersInjector<CancellationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<CancellationManager> cancellationManagerProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider,
      Provider<WebViewLauncher> webViewLauncherProvider, Provider<Config> configProvider) {
    return new CancellationActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, cancellationManagerProvider, baseUrlsClientProvider, roverSchedulersProvider, webViewLauncherProvider, configProvider);
  }

  /**
   * Inherited fields are written before the activity's own, and every provider's get runs once per
   * call, giving twelve lookups per injection.
   */
  @Override
  public void injectMembers(CancellationActivity instance) {
    // Setters for inherited fields live on the base activity's injector, so this class only calls
    // them.
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // From here on, the fields belong to CancellationActivity itself.
    injectCancellationManager(instance, cancellationManagerProvider.get());
    injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    injectRoverSchedulers(instance, roverSchedulersProvider.get());
    injectWebViewLauncher(instance, webViewLauncherProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * Direct assignment to the activity's field, which must be visible in this package; the
   * annotation names the field it targets.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.cancel.CancellationActivity.cancellationManager")
  public static void injectCancellationManager(CancellationActivity instance,
      CancellationManager cancellationManager) {
    instance.cancellationManager = cancellationManager;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.assignment.cancel.CancellationActivity.baseUrlsClient")
  public static void injectBaseUrlsClient(CancellationActivity instance,
      BaseUrlsClient baseUrlsClient) {
    instance.baseUrlsClient = baseUrlsClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.assignment.cancel.CancellationActivity.roverSchedulers")
  public static void injectRoverSchedulers(CancellationActivity instance,
      RoverSchedulers roverSchedulers) {
    instance.roverSchedulers = roverSchedulers;
  }

  /**
   * Each of these setters overwrites its field unconditionally, so a second injection replaces the
   * earlier objects.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.cancel.CancellationActivity.webViewLauncher")
  public static void injectWebViewLauncher(CancellationActivity instance,
      WebViewLauncher webViewLauncher) {
    instance.webViewLauncher = webViewLauncher;
  }

  /**
   * A null value from the provider is assigned as given; nothing here checks it.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.assignment.cancel.CancellationActivity.config")
  public static void injectConfig(CancellationActivity instance, Config config) {
    instance.config = config;
  }
}
