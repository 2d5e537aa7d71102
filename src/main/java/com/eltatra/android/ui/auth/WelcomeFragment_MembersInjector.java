/*
 * Fills every injected field of a WelcomeFragment: the two base fragment fields, the six shared
 * auth fields, and one network connection field. The nine providers are stored once and read once
 * each per injectMembers call. All but the last field are written through the static methods of
 * BaseRoverFragment_MembersInjector and BaseAuthFragment_MembersInjector. This class writes only
 * the network connection itself.
 */
package com.eltatra.android.ui.auth;

import com.eltatra.android.RoverData;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.FacebookLoginButtonWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  /**
   * The first eight providers are the shared base and auth set, in the same order used by the
   * other auth fragment injectors.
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
   * The only provider beyond the shared eight.
   */
  private final Provider<NetworkConnection> networkConnectionProvider;

  /**
   * Captures the nine providers without calling them; a null one surfaces as a
   * NullPointerException only inside injectMembers.
   */
  public WelcomeFragment_MembersInjector(
      Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<AuthPresenter> authPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<RoverData> roverDataProvider,
      Provider<FacebookLoginButtonWrapper> facebookLoginButtonWrapperProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.authPresenterProvider = authPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.webViewLauncherProvider = webViewLauncherProvider;
    this.roverDataProvider = roverDataProvider;
    this.facebookLoginButtonWrapperProvider = facebookLoginButtonWrapperProvider;
    this.networkConnectionProvider = networkConnectionProvider;
  }

  /**
   * Forwards to the constructor with unchanged argument order and exposes the result only as a
   * MembersInjector.
   */
  public static MembersInjector<WelcomeFragment> create(
      Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<AuthPresenter> authPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<RoverData> roverDataProvider,
      Provider<FacebookLoginButtonWrapper> facebookLoginButtonWrapperProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    return new WelcomeFragment_MembersInjector(
        schedulersProvider,
        loginHelperProvider,
        authPresenterProvider,
        experimentClientProvider,
        deepLinkLauncherProvider,
        webViewLauncherProvider,
        roverDataProvider,
        facebookLoginButtonWrapperProvider,
        networkConnectionProvider
    );

  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // Base fragment fields first, then auth fields, then the welcome field. A provider that throws
    // leaves the later fields unassigned by this call.
    BaseRoverFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    BaseAuthFragment_MembersInjector.injectAuthPresenter(instance, authPresenterProvider.get());
    BaseAuthFragment_MembersInjector.injectExperimentClient(instance, experimentClientProvider.get());
    BaseAuthFragment_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    BaseAuthFragment_MembersInjector.injectWebViewLauncher(instance, webViewLauncherProvider.get());
    BaseAuthFragment_MembersInjector.injectRoverData(instance, roverDataProvider.get());
    BaseAuthFragment_MembersInjector.injectFacebookLoginButtonWrapper(instance, facebookLoginButtonWrapperProvider.get());
    // Unlike the Login and Signup injectors, this one supplies no config or base URLs client, only
    // the network connection.
    injectNetworkConnection(instance, networkConnectionProvider.get());
  }

  /**
   * Static and public, so the field can be set without an injector; the direct write requires the
   * field to be visible to this package.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.auth.WelcomeFragment.networkConnection")
  public static void injectNetworkConnection(WelcomeFragment instance,
      NetworkConnection networkConnection) {
    instance.networkConnection = networkConnection;
  }
}
