/*
 * Fills the dependency fields of a BaseAuthFragment from eight providers. The constructor, or the
 * static create factory, captures the providers once. Each injectMembers call then asks every
 * provider for a value and writes it into the fragment. The two fields declared higher up the
 * hierarchy are set through BaseRoverFragment_MembersInjector. The six auth fields are set through
 * this class's static inject methods, which the Login, Signup and Welcome injectors in this
 * package also call for the same shared fields.
 */
package com.eltatra.android.ui.auth;

import com.eltatra.android.RoverData;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.wrappers.FacebookLoginButtonWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class BaseAuthFragment_MembersInjector implements MembersInjector<BaseAuthFragment> {
  /**
   * Providers are held rather than values, so each injectMembers call fetches again; whether two
   * calls get the same object depends on how each binding is scoped elsewhere.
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
   * No argument is checked here; a null provider fails with a NullPointerException only when
   * injectMembers calls get on it.
   */
  public BaseAuthFragment_MembersInjector(
      Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<AuthPresenter> authPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<RoverData> roverDataProvider,
      Provider<FacebookLoginButtonWrapper> facebookLoginButtonWrapperProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.authPresenterProvider = authPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.webViewLauncherProvider = webViewLauncherProvider;
    this.roverDataProvider = roverDataProvider;
    this.facebookLoginButtonWrapperProvider = facebookLoginButtonWrapperProvider;
  }

  /**
   * Returns the interface type, so the caller depends only on MembersInjector and not on this
   * concrete class.
   */
  public static MembersInjector<BaseAuthFragment> create(
      Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<AuthPresenter> authPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<RoverData> roverDataProvider,
      Provider<FacebookLoginButtonWrapper> facebookLoginButtonWrapperProvider) {
    return new BaseAuthFragment_MembersInjector(
        schedulersProvider,
        loginHelperProvider,
        authPresenterProvider,
        experimentClientProvider,
        deepLinkLauncherProvider,
        webViewLauncherProvider,
        roverDataProvider,
        facebookLoginButtonWrapperProvider
    );

  }

  @Override
  public void injectMembers(BaseAuthFragment instance) {
    // Superclass fields come first, through the injector that owns them, then this class's own
    // fields. Each get runs exactly once per call, so a provider that throws leaves every field
    // after it unassigned by this call.
    BaseRoverFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    // A null instance fails here at the latest, with a NullPointerException from the direct field
    // write.
    injectAuthPresenter(instance, authPresenterProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    injectDeepLinkLauncher(instance, deepLinkLauncherProvider.get());
    injectWebViewLauncher(instance, webViewLauncherProvider.get());
    injectRoverData(instance, roverDataProvider.get());
    injectFacebookLoginButtonWrapper(instance, facebookLoginButtonWrapperProvider.get());
  }

  /**
   * The value is written straight into the field, so the field must be visible to this package.
   * The annotation names the field the method targets. The subclass injectors call this method
   * instead of repeating the assignment.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.auth.BaseAuthFragment.authPresenter")
  public static void injectAuthPresenter(BaseAuthFragment instance, AuthPresenter authPresenter) {
    instance.authPresenter = authPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.auth.BaseAuthFragment.experimentClient")
  public static void injectExperimentClient(BaseAuthFragment instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.auth.BaseAuthFragment.deepLinkLauncher")
  public static void injectDeepLinkLauncher(BaseAuthFragment instance,
      DeepLinkLauncher deepLinkLauncher) {
    instance.deepLinkLauncher = deepLinkLauncher;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.auth.BaseAuthFragment.webViewLauncher")
  public static void injectWebViewLauncher(BaseAuthFragment instance,
      WebViewLauncher webViewLauncher) {
    instance.webViewLauncher = webViewLauncher;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.auth.BaseAuthFragment.roverData")
  public static void injectRoverData(BaseAuthFragment instance, RoverData roverData) {
    instance.roverData = roverData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.auth.BaseAuthFragment.facebookLoginButtonWrapper")
  public static void injectFacebookLoginButtonWrapper(BaseAuthFragment instance,
      FacebookLoginButtonWrapper facebookLoginButtonWrapper) {
    instance.facebookLoginButtonWrapper = facebookLoginButtonWrapper;
  }
}
