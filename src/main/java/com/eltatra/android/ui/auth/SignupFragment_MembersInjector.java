/*
 * Fills every injected field of a SignupFragment: the two base fragment fields, the six shared
 * auth fields, and four signup fields for search repository, base URLs, config and network
 * connection. The constructor stores twelve providers, and injectMembers reads each one once per
 * call. The shared fields are written through BaseRoverFragment_MembersInjector and
 * BaseAuthFragment_MembersInjector. The four signup fields are written through this class's own
 * static methods, in the same order the providers are taken.
 */
package com.eltatra.android.ui.auth;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.search.SearchRepository;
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
public final class SignupFragment_MembersInjector implements MembersInjector<SignupFragment> {
  /**
   * The first eight providers match the shared auth set in BaseAuthFragment_MembersInjector. The
   * four after them are specific to signup.
   */
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AuthPresenter> authPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<WebViewLauncher> webViewLauncherProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<FacebookLoginButtonWrapper> facebookLoginButtonWrapperProvider;

  /**
   * Past the shared eight, the order differs from LoginFragment_MembersInjector, which takes
   * network connection, config and base URLs. So the two constructors' parameter lists cannot be
   * read as one pattern.
   */
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  private final Provider<Config> configProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  /**
   * Takes twelve providers and keeps them as is; nothing is fetched and no argument is
   * null-checked until injectMembers calls get.
   */
  public SignupFragment_MembersInjector(
      Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<AuthPresenter> authPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<RoverData> roverDataProvider,
      Provider<FacebookLoginButtonWrapper> facebookLoginButtonWrapperProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<Config> configProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.authPresenterProvider = authPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.webViewLauncherProvider = webViewLauncherProvider;
    this.roverDataProvider = roverDataProvider;
    this.facebookLoginButtonWrapperProvider = facebookLoginButtonWrapperProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
    this.configProvider = configProvider;
    this.networkConnectionProvider = networkConnectionProvider;
  }

  /**
   * Same parameters and order as the constructor; the result is typed as MembersInjector, so the
   * caller never names this class.
   */
  public static MembersInjector<SignupFragment> create(
      Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<AuthPresenter> authPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<RoverData> roverDataProvider,
      Provider<FacebookLoginButtonWrapper> facebookLoginButtonWrapperProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<Config> configProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    return new SignupFragment_MembersInjector(
        schedulersProvider,
        loginHelperProvider,
        authPresenterProvider,
        experimentClientProvider,
        deepLinkLauncherProvider,
        webViewLauncherProvider,
        roverDataProvider,
        facebookLoginButtonWrapperProvider,
        searchRepositoryProvider,
        baseUrlsClientProvider,
        configProvider,
        networkConnectionProvider
    );

  }

  @Override
  public void injectMembers(SignupFragment instance) {
    // Base fragment fields first, then the shared auth fields, then the signup fields. If any get
    // throws, the later fields stay unassigned by this call.
    BaseRoverFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseAuthFragment_MembersInjector.injectAuthPresenter(instance, authPresenterProvider.get());
    BaseAuthFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseAuthFragment_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseAuthFragment_MembersInjector.injectWebViewLauncher(instance, webViewLauncherProvider.get());
    BaseAuthFragment_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    BaseAuthFragment_MembersInjector.injectFacebookLoginButtonWrapper(instance, facebookLoginButtonWrapperProvider.get());
    // These four writes follow constructor order: search repository, base URLs, config, network
    // connection.
    injectSearchRepository(instance, searchRepositoryProvider.get());
    injectBaseUrlsClient(instance, baseUrlsClientProvider.get());
    injectConfig(instance, configProvider.get());
    injectNetworkConnection(instance, networkConnectionProvider.get());
  }

  /**
   * Writes SignupFragment's field directly, so the field needs package visibility; being static,
   * the method can be called without an injector.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.auth.SignupFragment.searchRepository")
  public static void injectSearchRepository(SignupFragment instance,
      SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.auth.SignupFragment.baseUrlsClient")
  public static void injectBaseUrlsClient(SignupFragment instance, BaseUrlsClient baseUrlsClient) {
    instance.baseUrlsClient = baseUrlsClient;
  }

  /**
   * Targets SignupFragment.config only; the same-named method in LoginFragment_MembersInjector
   * writes LoginFragment's field of the same name.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.auth.SignupFragment.config")
  public static void injectConfig(SignupFragment instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.auth.SignupFragment.networkConnection")
  public static void injectNetworkConnection(SignupFragment instance,
      NetworkConnection networkConnection) {
    instance.networkConnection = networkConnection;
  }
}
