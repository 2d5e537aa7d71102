/*
 * Fills the injectable fields of a BaseRoverActivity from seven providers. injectMembers requests
 * one value from each provider and hands it to a matching static setter, which writes the field
 * directly. The providers are fixed at construction, and every injectMembers call asks each one
 * again, so whether the activity gets shared or fresh objects depends on how those providers were
 * bound. The setters are public and static, so a single field can be set without building this
 * class.
 */
package com.eltatra.android.injection;

import com.eltatra.android.deeplink.DeepLinkLauncher;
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
public final class BaseRoverActivity_MembersInjector implements MembersInjector<BaseRoverActivity> {
  // A DispatchingAndroidInjector looks up an AndroidInjector.Factory by the exact class of the
  // object it injects; the value from this provider is stored on the activity as androidInjector.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  // Only stores the providers; nothing is resolved until injectMembers runs, so a failing binding
  // throws only then.
  public BaseRoverActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  // Same as the constructor, but returned as the MembersInjector interface so callers depend only
  // on injectMembers.
  public static MembersInjector<BaseRoverActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider) {
    return new BaseRoverActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider);
  }

  // Sets the fields in a fixed order, androidInjector first and schedulers last. Each get() runs
  // just before its own assignment, so if one provider throws, the fields set earlier stay
  // assigned and the later ones stay unset.
  @Override
  public void injectMembers(BaseRoverActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    injectNavigationPresenter(instance, navigationPresenterProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  // Writes the field directly with no null check, so a null argument leaves the field null.
  @InjectedFieldSignature("com.eltatra.android.injection.BaseRoverActivity.androidInjector")
  public static void injectAndroidInjector(BaseRoverActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("com.eltatra.android.injection.BaseRoverActivity.permissionRequestHandler")
  public static void injectPermissionRequestHandler(BaseRoverActivity instance,
      PermissionRequestHandler permissionRequestHandler) {
    instance.permissionRequestHandler = permissionRequestHandler;
  }

  @InjectedFieldSignature("com.eltatra.android.injection.BaseRoverActivity.deepLinkLauncher")
  public static void injectDeepLinkLauncher(BaseRoverActivity instance,
      DeepLinkLauncher deepLinkLauncher) {
    instance.deepLinkLauncher = deepLinkLauncher;
  }

  @InjectedFieldSignature("com.eltatra.android.injection.BaseRoverActivity.navigationPresenter")
  public static void injectNavigationPresenter(BaseRoverActivity instance,
      NavigationPresenter navigationPresenter) {
    instance.navigationPresenter = navigationPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.injection.BaseRoverActivity.experimentClient")
  public static void injectExperimentClient(BaseRoverActivity instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.injection.BaseRoverActivity.loginHelper")
  public static void injectLoginHelper(BaseRoverActivity instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  // Like the other setters, it overwrites any earlier value, so calling injectMembers twice
  // replaces every field with fresh results from the providers.
  @InjectedFieldSignature("com.eltatra.android.injection.BaseRoverActivity.schedulers")
  public static void injectSchedulers(BaseRoverActivity instance, RoverSchedulers schedulers) {
    instance.schedulers = schedulers;
  }
}
