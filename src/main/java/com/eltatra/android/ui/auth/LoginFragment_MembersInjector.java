/*
 * Fills every injected field of a LoginFragment: the two base fragment fields, the six shared auth
 * fields, and three login fields for network connection, config and base URLs. Providers are
 * captured at construction, and injectMembers reads each one once per call. Shared fields are
 * written through the static methods of BaseRoverFragment_MembersInjector and
 * BaseAuthFragment_MembersInjector, so each of those fields has a single assignment site. This
 * class's own static methods set only the last three fields.
 */
package com.eltatra.android.ui.auth;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.FacebookLoginButtonWrapper;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  /**
   * The first eight providers mirror BaseAuthFragment_MembersInjector in type and order; the last
   * three serve only LoginFragment's own fields.
   */
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AuthPresenter> authPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<WebViewLauncher> webViewLauncherProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<FacebookLoginButtonWrapper> facebookLoginButtonWrapperProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<Config> configProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  /**
   * Stores the eleven providers without calling them, so no dependency is obtained until
   * injectMembers runs.
   */
  public LoginFragment_MembersInjector(
      Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<AuthPresenter> authPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<RoverData> roverDataProvider,
      Provider<FacebookLoginButtonWrapper> facebookLoginButtonWrapperProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Config> configProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.authPresenterProvider = authPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.webViewLauncherProvider = webViewLauncherProvider;
    this.roverDataProvider = roverDataProvider;
    this.facebookLoginButtonWrapperProvider = facebookLoginButtonWrapperProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.configProvider = configProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
  }

  /**
   * A thin factory over the constructor, taking the same eleven providers in the same order and
   * returning them behind the MembersInjector interface.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<AuthPresenter> authPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<RoverData> roverDataProvider,
      Provider<FacebookLoginButtonWrapper> facebookLoginButtonWrapperProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Config> configProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider) {
    return new LoginFragment_MembersInjector(
        schedulersProvider,
        loginHelperProvider,
        authPresenterProvider,
        experimentClientProvider,
        deepLinkLauncherProvider,
        webViewLauncherProvider,
        roverDataProvider,
        facebookLoginButtonWrapperProvider,
        networkConnectionProvider,
        configProvider,
        baseUrlsClientProvider
    );

  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Writes run from the top of the hierarchy down: base fragment fields, then auth fields, then
    // login fields. A provider that throws stops the sequence, and the fields after it are not
    // assigned by this call.
    BaseRoverFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseAuthFragment_MembersInjector.injectAuthPresenter(instance, authPresenterProvider.get());
    BaseAuthFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseAuthFragment_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseAuthFragment_MembersInjector.injectWebViewLauncher(instance, webViewLauncherProvider.get());
    BaseAuthFragment_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    BaseAuthFragment_MembersInjector.injectFacebookLoginButtonWrapper(instance, facebookLoginButtonWrapperProvider.get());
    // Only these three writes touch fields declared on LoginFragment itself; the eight before them
    // reuse the base and auth injectors.
    injectNetworkConnection(instance, networkConnectionProvider.get());
    injectConfig(instance, configProvider.get());
    injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
  }

  /**
   * Public and static, so the field can be set without an injector instance. The direct write
   * means the field cannot be private.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.auth.LoginFragment.networkConnection")
  public static void injectNetworkConnection(LoginFragment instance,
      NetworkConnection networkConnection) {
    instance.networkConnection = networkConnection;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.auth.LoginFragment.config")
  public static void injectConfig(LoginFragment instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.auth.LoginFragment.baseUrlsClient")
  public static void injectBaseUrlsClient(LoginFragment instance, BaseUrlsClient baseUrlsClient) {
    instance.baseUrlsClient = baseUrlsClient;
  }
}
