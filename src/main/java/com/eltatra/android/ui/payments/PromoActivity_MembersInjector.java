/*
 * Dagger-generated injector for PromoActivity that holds one provider per injected field.
 * injectMembers first fills the fields inherited from BaseRoverActivity through that class's
 * static injector helpers and then sets paymentsDataClient. It draws a value from each provider on
 * every call.
 */
package com.eltatra.android.ui.payments;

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
public final class PromoActivity_MembersInjector implements MembersInjector<PromoActivity> {
  /**
   * Providers for the base activity's fields, in the order injectMembers uses them.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  /**
   * Provider for the only field that PromoActivity declares itself.
   */
  private final Provider<PaymentsDataClient> paymentsDataClientProvider;

  /**
   * Stores the providers only; nothing is resolved until injectMembers runs.
   */
  public PromoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<PaymentsDataClient> paymentsDataClientProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.paymentsDataClientProvider = paymentsDataClientProvider;
  }

  /**
   * Static entry point for generated components; it passes the providers through in the same order
   * as the constructor takes them.
   */
  public static MembersInjector<PromoActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<RoverSchedulers> schedulersProvider,
      Provider<PaymentsDataClient> paymentsDataClientProvider) {
    return new PromoActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, paymentsDataClientProvider);
  }

  /**
   * Assigns the field directly, which works because paymentsDataClient is package-private and this
   * class is in the same package. Because the method is static, it can be called without an
   * injector instance.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.payments.PromoActivity.paymentsDataClient")
  public static void injectPaymentsDataClient(PromoActivity instance,
      PaymentsDataClient paymentsDataClient) {
    instance.paymentsDataClient = paymentsDataClient;
  }

  /**
   * Base-class fields are set before the activity's own field. Each call gets values from the
   * providers again, so whether instances are shared depends on how they are scoped.
   */
  @Override
  public void injectMembers(PromoActivity instance) {
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    injectPaymentsDataClient(instance, paymentsDataClientProvider.get());
  }
}
