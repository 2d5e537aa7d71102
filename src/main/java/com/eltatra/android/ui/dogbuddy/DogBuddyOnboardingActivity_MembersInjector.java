/*
 * Fills the injectable fields of a DogBuddyOnboardingActivity from nine providers that are handed
 * in at construction. Seven of these fields sit at the BaseRoverActivity level and are written
 * through that class's own injector helpers. The last two, the presenter and the web view
 * launcher, are written by this class's static methods. injectMembers is the single entry point
 * that pulls a value from each provider and writes it, so it must run before the activity reads
 * any of these fields.
 */
package com.eltatra.android.ui.dogbuddy;

import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class DogBuddyOnboardingActivity_MembersInjector implements MembersInjector<DogBuddyOnboardingActivity> {
  /**
   * Each field holds a provider rather than a value, so get() is called again on every
   * injectMembers pass. Whether that returns a fresh object or a shared one is decided by the
   * binding behind the provider.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<DogBuddyOnboardingPresenter> presenterProvider;

  private final Provider<WebViewLauncher> webViewLauncherProvider;

  public DogBuddyOnboardingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<DogBuddyOnboardingPresenter> presenterProvider,
      Provider<WebViewLauncher> webViewLauncherProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.presenterProvider = presenterProvider;
    this.webViewLauncherProvider = webViewLauncherProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order. It
   * returns the MembersInjector interface type, so callers do not depend on this concrete class.
   */
  public static MembersInjector<DogBuddyOnboardingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<DogBuddyOnboardingPresenter> presenterProvider,
      Provider<WebViewLauncher> webViewLauncherProvider) {
    return new DogBuddyOnboardingActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, presenterProvider, webViewLauncherProvider);
  }

  /**
   * Writes straight into the activity's presenter field, which therefore cannot be private; the
   * annotation names that field in full so it can be matched to this method. It can be called on
   * its own when a caller already holds a presenter and needs no full injection pass.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.dogbuddy.DogBuddyOnboardingActivity.presenter")
  public static void injectPresenter(DogBuddyOnboardingActivity instance,
      DogBuddyOnboardingPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same pattern as injectPresenter, applied to the webViewLauncher field.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.dogbuddy.DogBuddyOnboardingActivity.webViewLauncher")
  public static void injectWebViewLauncher(DogBuddyOnboardingActivity instance,
      WebViewLauncher webViewLauncher) {
    instance.webViewLauncher = webViewLauncher;
  }

  /**
   * Superclass fields are written before subclass ones. Each line calls get() once, so a provider
   * that throws stops injection partway and leaves every later field unset.
   */
  @Override
  public void injectMembers(DogBuddyOnboardingActivity instance) {
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // These two fields are declared on DogBuddyOnboardingActivity itself, so they use this class's
    // helpers instead of BaseRoverActivity_MembersInjector.
    injectPresenter(instance, presenterProvider.get());
    injectWebViewLauncher(instance, webViewLauncherProvider.get());
  }
}
