/*
 * Dagger member injector for OnboardingActivity. It holds one Provider per injected dependency,
 * and injectMembers pulls a value from each and assigns it to the activity. The first seven go to
 * fields declared on the base activity through BaseRoverActivity_MembersInjector's static helpers.
 * The last four go to the activity's own fields through the static inject methods below.
 */
package com.eltatra.android.ui.onboarding;

import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.tracking.Trackers;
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
 * Raw and unchecked warnings are suppressed because the provider types are parameterised generics.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  // Feeds the base activity's schedulers field.
  private final Provider<RoverSchedulers> schedulersProvider;

  // Supplies the activity's client field.
  private final Provider<BaseUrlsClient> clientProvider;

  // A second RoverSchedulers provider feeds the activity's own roverSchedulers field. Whether both
  // fields receive the same instance depends on how the binding is scoped.
  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<Trackers> trackersProvider;

  private final Provider<WebViewLauncher> webViewLauncherProvider;

  // Only stores the providers. No get() is called here, so no dependency is created until
  // injectMembers runs.
  public OnboardingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider, Provider<BaseUrlsClient> clientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider, Provider<Trackers> trackersProvider,
      Provider<WebViewLauncher> webViewLauncherProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.clientProvider = clientProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.trackersProvider = trackersProvider;
    this.webViewLauncherProvider = webViewLauncherProvider;
  }

  // Static factory that takes the same eleven providers in the same order as the constructor and
  // forwards them.
  public static MembersInjector<OnboardingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider, Provider<BaseUrlsClient> clientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider, Provider<Trackers> trackersProvider,
      Provider<WebViewLauncher> webViewLauncherProvider) {
    return new OnboardingActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, clientProvider, roverSchedulersProvider, trackersProvider, webViewLauncherProvider);
  }

  // Order matters only in that base-class fields are set before subclass fields; each provider is
  // queried once per call.
  @Override
  public void injectMembers(OnboardingActivity instance) {
    // get() runs on every injection, so an unscoped binding gives each activity instance its own
    // object.
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // From here on, the assignments go to fields declared on OnboardingActivity itself rather than
    // on the base activity.
    injectClient(instance, clientProvider.get());
    injectRoverSchedulers(instance, roverSchedulersProvider.get());
    injectTrackers(instance, trackersProvider.get());
    injectWebViewLauncher(instance, webViewLauncherProvider.get());
  }

  // The annotation names the target field. The field is assigned directly, so it must not be
  // private.
  @InjectedFieldSignature("com.eltatra.android.ui.onboarding.OnboardingActivity.client")
  public static void injectClient(OnboardingActivity instance, BaseUrlsClient client) {
    instance.client = client;
  }

  // Assigns the activity's roverSchedulers field, which is separate from the base class's
  // schedulers field set earlier.
  @InjectedFieldSignature("com.eltatra.android.ui.onboarding.OnboardingActivity.roverSchedulers")
  public static void injectRoverSchedulers(OnboardingActivity instance,
      RoverSchedulers roverSchedulers) {
    instance.roverSchedulers = roverSchedulers;
  }

  // Assigns the trackers field on the activity.
  @InjectedFieldSignature("com.eltatra.android.ui.onboarding.OnboardingActivity.trackers")
  public static void injectTrackers(OnboardingActivity instance, Trackers trackers) {
    instance.trackers = trackers;
  }

  // Assigns the webViewLauncher field on the activity.
  @InjectedFieldSignature("com.eltatra.android.ui.onboarding.OnboardingActivity.webViewLauncher")
  public static void injectWebViewLauncher(OnboardingActivity instance,
      WebViewLauncher webViewLauncher) {
    instance.webViewLauncher = webViewLauncher;
  }
}
