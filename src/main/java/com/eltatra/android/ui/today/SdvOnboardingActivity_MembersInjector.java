/*
 * Dagger members injector that fills the injected fields of an SdvOnboardingActivity from eight
 * providers held since construction. Each injectMembers call asks every provider for a value once.
 * It hands the first seven values to the static setters of BaseRoverActivity_MembersInjector, so
 * the base-class fields are written the same way for every subclass, and then sets the one field
 * this activity declares. The static create factory and the constructor do the same thing, and
 * neither checks its arguments.
 */
package com.eltatra.android.ui.today;

import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.CountryConfiguration;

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
public final class SdvOnboardingActivity_MembersInjector implements MembersInjector<SdvOnboardingActivity> {
  // Each provider is kept for the life of the injector and is queried again on every injection, so
  // whether two activities share an object depends on how the provider is scoped, not on this
  // class.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  // Stores the providers as given; a null provider goes unnoticed until injectMembers calls get()
  // on it and throws NullPointerException.
  public SdvOnboardingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<CountryConfiguration> countryConfigurationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
  }

  // Static factory that returns a new injector on every call, with the same argument order as the
  // constructor.
  public static MembersInjector<SdvOnboardingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<CountryConfiguration> countryConfigurationProvider) {
    return new SdvOnboardingActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, countryConfigurationProvider);
  }

  @Override
  public void injectMembers(SdvOnboardingActivity instance) {
    // Base-class fields are written through BaseRoverActivity_MembersInjector's static methods
    // rather than directly, so this class never needs access to fields declared in the base
    // activity.
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // countryConfiguration is written last, after every base-class field, through this class's own
    // static setter.
    injectCountryConfiguration(instance, countryConfigurationProvider.get());
  }

  // The annotation names the target field in full; the method assigns it directly, so the field
  // must stay visible to this package, and it can be called alone to set only that field.
  @InjectedFieldSignature("com.eltatra.android.ui.today.SdvOnboardingActivity.countryConfiguration")
  public static void injectCountryConfiguration(SdvOnboardingActivity instance,
      CountryConfiguration countryConfiguration) {
    instance.countryConfiguration = countryConfiguration;
  }
}
