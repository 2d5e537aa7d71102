/*
 * Fills the injectable fields of a RequestEditorActivity once it exists. injectMembers first
 * passes seven resolved values to the static methods of BaseRoverActivity_MembersInjector. It then
 * assigns the five fields that RequestEditorActivity declares itself, through the static inject
 * methods below. Every provider is resolved once per injectMembers call, so an activity receives
 * whatever instance each provider returns at that moment. The activity's own code must not rely on
 * any of these fields before injection has run.
 */
package com.eltatra.android.requesteditor;

import androidx.lifecycle.ViewModelProvider;

import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverActivity_MembersInjector;
import com.eltatra.android.injection.NavigationPresenter;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.CountryConfiguration;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RequestEditorActivity_MembersInjector implements MembersInjector<RequestEditorActivity> {
  /**
   * Providers are held rather than values, so nothing is resolved until an activity is actually
   * injected.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PermissionRequestHandler> permissionRequestHandlerProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  private final Provider<Config> configProvider;

  private final Provider<WebViewLauncher> webViewLauncherProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  /**
   * Each argument is stored in the field of the same name; create takes the same twelve providers
   * in the same order.
   */
  public RequestEditorActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<Config> configProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<CountryConfiguration> countryConfigurationProvider) {
    // Only the providers are stored here; calling get() on them is left to injectMembers.
    this.androidInjectorProvider = androidInjectorProvider;
    this.permissionRequestHandlerProvider = permissionRequestHandlerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
    this.configProvider = configProvider;
    this.webViewLauncherProvider = webViewLauncherProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
  }

  /**
   * Forwards its twelve providers unchanged to the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<RequestEditorActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PermissionRequestHandler> permissionRequestHandlerProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RoverSchedulers> schedulersProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<Config> configProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<CountryConfiguration> countryConfigurationProvider) {
    return new RequestEditorActivity_MembersInjector(androidInjectorProvider, permissionRequestHandlerProvider, deepLinkLauncherProvider, navigationPresenterProvider, experimentClientProvider, loginHelperProvider, schedulersProvider, viewModelFactoryProvider, phoneNumberFormatterProvider, configProvider, webViewLauncherProvider, countryConfigurationProvider);
  }

  /**
   * Can be called on any RequestEditorActivity; calling it twice resolves every provider again and
   * replaces all twelve values.
   */
  @Override
  public void injectMembers(RequestEditorActivity instance) {
    // The seven shared values are delegated to the base activity's injector, so this class itself
    // writes only the fields RequestEditorActivity declares, starting with injectViewModelFactory.
    BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandlerProvider.get());
    BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenterProvider.get());
    BaseRoverActivity_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseRoverActivity_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseRoverActivity_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPhoneNumberFormatter(instance, phoneNumberFormatterProvider.get());
    injectConfig(instance, configProvider.get());
    // Whatever WebViewLauncher the provider returns is stored as it is; no null check is made
    // here, unlike the module factory's provides method.
    injectWebViewLauncher(instance, webViewLauncherProvider.get());
    injectCountryConfiguration(instance, countryConfigurationProvider.get());
  }

  /**
   * Each static inject method writes one field directly from outside the activity class, so the
   * target fields in RequestEditorActivity cannot be private; the annotation names the field being
   * written.
   */
  @InjectedFieldSignature("com.eltatra.android.requesteditor.RequestEditorActivity.viewModelFactory")
  public static void injectViewModelFactory(RequestEditorActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain assignment: a second injection overwrites the previous value, and a null argument is
    // stored as given.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.eltatra.android.requesteditor.RequestEditorActivity.phoneNumberFormatter")
  public static void injectPhoneNumberFormatter(RequestEditorActivity instance,
      PhoneNumberFormatter phoneNumberFormatter) {
    instance.phoneNumberFormatter = phoneNumberFormatter;
  }

  @InjectedFieldSignature("com.eltatra.android.requesteditor.RequestEditorActivity.config")
  public static void injectConfig(RequestEditorActivity instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.requesteditor.RequestEditorActivity.webViewLauncher")
  public static void injectWebViewLauncher(RequestEditorActivity instance,
      WebViewLauncher webViewLauncher) {
    instance.webViewLauncher = webViewLauncher;
  }

  /**
   * countryConfiguration is the last value set, so once injectMembers returns, all twelve injected
   * values are in place.
   */
  @InjectedFieldSignature("com.eltatra.android.requesteditor.RequestEditorActivity.countryConfiguration")
  public static void injectCountryConfiguration(RequestEditorActivity instance,
      CountryConfiguration countryConfiguration) {
    instance.countryConfiguration = countryConfiguration;
  }
}
