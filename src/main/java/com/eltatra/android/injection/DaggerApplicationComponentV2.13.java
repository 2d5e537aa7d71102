package com.eltatra.android.injection;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.gcm.DeviceHelper;
import com.eltatra.android.location.LocationProvider;
import com.eltatra.android.permissions.AndroidPermissionsWrapper;
import com.eltatra.android.permissions.PermissionRequestHandler;
import com.eltatra.android.search.SearchRepository;
import com.eltatra.android.search.presearch.PreSearchActivity;
import com.eltatra.android.search.presearch.PreSearchActivity_MembersInjector;
import com.eltatra.android.search.presearch.PreSearchViewModel;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.auth.AuthPresenter;
import com.eltatra.android.ui.auth.AuthenticationActivity;
import com.eltatra.android.ui.auth.AuthenticationActivityModule_LoginFragment;
import com.eltatra.android.ui.auth.AuthenticationActivityModule_SignupFragment;
import com.eltatra.android.ui.auth.AuthenticationActivityModule_WelcomeFragment;
import com.eltatra.android.ui.auth.BaseAuthFragment_MembersInjector;
import com.eltatra.android.ui.auth.LoginFragment;
import com.eltatra.android.ui.auth.LoginFragment_MembersInjector;
import com.eltatra.android.ui.auth.SignupFragment;
import com.eltatra.android.ui.auth.WelcomeFragment;
import com.eltatra.android.ui.auth.WelcomeFragment_MembersInjector;
import com.eltatra.android.ui.payments.PaymentsDataClient;
import com.eltatra.android.ui.payments.PromoActivity;
import com.eltatra.android.ui.payments.PromoActivity_MembersInjector;
import com.eltatra.android.ui.settings.RemoteConfigurationRepository;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.android.videocalls.TwilioNotifyManager;
import com.eltatra.android.wrappers.FacebookLoginButtonWrapper;
import com.eltatra.android.wrappers.IntentWrapper;
import com.eltatra.android.wrappers.MainDeepLinkLoaderWrapper;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.android.wrappers.ViewHelperWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.auth.AuthRetrofitClient;
import com.eltatra.api.auth.SessionClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.payment.PaymentClient;
import com.eltatra.api.referrals.ReferralClient;
import com.eltatra.api.search.SearchClient;
import com.eltatra.api.urls.BaseUrlsClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root implementation of ApplicationComponentV2. Application-wide bindings are held as Provider
 * fields, and every activity and fragment subcomponent is an inner class that reads them through
 * DaggerApplicationComponentV2.this. Objects built by the private factory methods are new on every
 * call, so two injections never share them.
 */
@DaggerGenerated
public final class DaggerApplicationComponentV2 implements ApplicationComponentV2 {
  /**
   * Each get() on these Provider fields defers to the provider itself. Whether a caller receives a
   * shared or a new instance is decided where these fields are assigned, not at the call sites
   * below.
   */
  private Provider<TwilioNotifyManager> twilioNotifyManagerProvider;

  private Provider<ApiKey> provideApiKeyProvider;

  private Provider<DeviceHelper> deviceHelperProvider;

  private Provider<NetworkConnection> networkConnectionProvider;

  private Provider<Api> apiProvider;

  private Provider<ExperimentClient> experimentClientProvider;

  private Provider<BaseUrlsClient> baseUrlsClientProvider;

  private Provider<Config> configProvider;

  private final class PreSearchActivitySubcomponentImpl implements ContributeActivityModule_PreSearchActivity.PreSearchActivitySubcomponent {
    /**
     * The activity argument is not stored. The object to fill arrives again through inject(), so
     * this constructor only ties the subcomponent to its factory.
     */
    private PreSearchActivitySubcomponentImpl(PreSearchActivity activity) {}

    @Override
    public void inject(PreSearchActivity presearchActivity) {
      // All work happens in injectPreSearchActivity; inject() returns nothing, and the instance
      // passed in is the one that gets filled.
      injectPreSearchActivity(presearchActivity);
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      // A new DeeplinkParser, and so a new Api lookup, is created for every DeepLinkLauncher built
      // here.
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private NavigationPresenter navigationPresenter() {
      // NavigationPresenter gets its own DeepLinkLauncher. Because injectPreSearchActivity also
      // calls deepLinkLauncher() directly, the activity holds two separate launchers, one in its
      // field and one inside the presenter.
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    private LocationProvider locationProvider() {
      // The LocationProvider is built on the component-level context from useAppContextContext,
      // not on the PreSearchActivity passed to this subcomponent.
      return new LocationProvider(DaggerApplicationComponentV2.this.useAppContextContext(), DaggerApplicationComponentV2.this.roverData());
    }

    /**
     * BaseRoverActivity members are set first, then the PreSearchActivity fields, following the
     * class hierarchy. Each call creates or fetches its own value, so nothing set here is shared
     * with another injection.
     */
    private PreSearchActivity injectPreSearchActivity(PreSearchActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      // RoverSchedulers is created with new on each injection, so every activity gets a separate
      // instance.
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      // PreSearchViewModel is created directly with new, so each injection gets a new view model.
      PreSearchActivity_MembersInjector.injectSearchViewModel(instance, new PreSearchViewModel());
      PreSearchActivity_MembersInjector.injectLocationProvider(instance, locationProvider());
      PreSearchActivity_MembersInjector.injectRoverPreferences(instance, DaggerApplicationComponentV2.this.roverPreferences());
      PreSearchActivity_MembersInjector.injectRoverData(instance, DaggerApplicationComponentV2.this.roverData());
      PreSearchActivity_MembersInjector.injectConfig(instance, DaggerApplicationComponentV2.this.configProvider.get());
      return instance;
    }
  }

  private final class PromoActivitySubcomponentImpl implements ContributeActivityModule_PromoActivity.PromoActivitySubcomponent {
    /**
     * As with PreSearchActivity, the activity passed to the constructor is dropped; only inject()
     * receives the instance to fill.
     */
    private PromoActivitySubcomponentImpl(PromoActivity activity) {}

    @Override
    public void inject(PromoActivity promoActivity) {
      injectPromoActivity(promoActivity);
    }

    private DeepLinkCreator deepLinkCreator() {
      return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
    }

    private DeepLinkLauncher deepLinkLauncher() {
      return new DeepLinkLauncher(new UriWrapper(), deeplinkParser(), new ViewHelperWrapper(), new MainDeepLinkLoaderWrapper());
    }

    private DeeplinkParser deeplinkParser() {
      return new DeeplinkParser(DaggerApplicationComponentV2.this.apiProvider.get());
    }

    private NavigationPresenter navigationPresenter() {
      return new NavigationPresenter(deepLinkCreator(), deepLinkLauncher());
    }

    private PermissionRequestHandler permissionRequestHandler() {
      return new PermissionRequestHandler(new AndroidPermissionsWrapper(), DaggerApplicationComponentV2.this.deviceHelperProvider.get());
    }

    private PaymentClient paymentClient() {
      return new PaymentClient(DaggerApplicationComponentV2.this.paymentApi());
    }

    private PaymentsDataClient paymentsDataClient() {
      // PaymentsDataClient is handed a new PaymentClient built on paymentApi() for each
      // PromoActivity injection.
      return new PaymentsDataClient(DaggerApplicationComponentV2.this.roverData(), paymentClient());
    }

    /**
     * The base activity members are injected exactly as for PreSearchActivity. The only extra
     * field set here is the PaymentsDataClient.
     */
    private PromoActivity injectPromoActivity(PromoActivity instance) {
      BaseRoverActivity_MembersInjector.injectAndroidInjector(instance, DaggerApplicationComponentV2.this.dispatchingAndroidInjectorOfObject());
      BaseRoverActivity_MembersInjector.injectPermissionRequestHandler(instance, permissionRequestHandler());
      BaseRoverActivity_MembersInjector.injectDeepLinkLauncher(instance, deepLinkLauncher());
      BaseRoverActivity_MembersInjector.injectNavigationPresenter(instance, navigationPresenter());
      BaseRoverActivity_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
      BaseRoverActivity_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
      BaseRoverActivity_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
      PromoActivity_MembersInjector.injectPaymentsDataClient(instance, paymentsDataClient());
      return instance;
    }
  }

  private final class PromoActivitySubcomponentFactory implements ContributeActivityModule_PromoActivity.PromoActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_PromoActivity.PromoActivitySubcomponent create(PromoActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new PromoActivitySubcomponentImpl(activity);
    }
  }

  private final class AuthenticationActivitySubcomponentImpl implements ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent {
    /**
     * This holds the hosting AuthenticationActivity. The WebViewLauncher of every fragment
     * subcomponent nested below is bound to this same activity.
     */
    private final AuthenticationActivity arg0;

    private final class WelcomeFragmentSubcomponentImpl implements AuthenticationActivityModule_WelcomeFragment.WelcomeFragmentSubcomponent {
      private WelcomeFragmentSubcomponentImpl(WelcomeFragment fragment) {}

      @Override
      public void inject(WelcomeFragment welcomeFragment) {
        injectWelcomeFragment(welcomeFragment);
      }

      /**
       * A new AuthRetrofitClient is built on authApi() each time an AuthPresenter is assembled.
       */
      private AuthRetrofitClient authRetrofitClient() {
        return new AuthRetrofitClient(DaggerApplicationComponentV2.this.authApi());
      }

      private RemoteConfigurationRepository remoteConfigurationRepository() {
        return new RemoteConfigurationRepository(DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.userClient(), DaggerApplicationComponentV2.this.configProvider.get(), DaggerApplicationComponentV2.this.experimentClientProvider.get());
      }

      private SessionClient sessionClient() {
        return new SessionClient(DaggerApplicationComponentV2.this.sessionApi());
      }

      private SearchRepository searchRepository() {
        return new SearchRepository(searchClient(), DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.roverPreferences(), DaggerApplicationComponentV2.this.apiProvider.get(), new RoverSchedulers());
      }

      private SearchClient searchClient() {
        return new SearchClient(DaggerApplicationComponentV2.this.searchApi());
      }

      private ReferralClient referralClient() {
        return new ReferralClient(DaggerApplicationComponentV2.this.referralApi());
      }

      private AuthPresenter authPresenter() {
        // Every call assembles a full AuthPresenter from fresh clients and repositories: auth,
        // remote configuration, session, search and referral. WelcomeFragment and LoginFragment
        // therefore never share presenter state.
        return new AuthPresenter(DaggerApplicationComponentV2.this.useAppContextContext(), DaggerApplicationComponentV2.this.userClient(), authRetrofitClient(), DaggerApplicationComponentV2.this.roverData(), remoteConfigurationRepository(), DaggerApplicationComponentV2.this.configProvider.get(), DaggerApplicationComponentV2.this.experimentClientProvider.get(), DaggerApplicationComponentV2.this.inboxClient(), DaggerApplicationComponentV2.this.twilioNotifyManagerProvider.get(), sessionClient(), searchRepository(), DaggerApplicationComponentV2.this.loginHelper(), DaggerApplicationComponentV2.this.roverNotificationManager(), referralClient());
      }

      private WebViewLauncher webViewLauncher() {
        // The ApiKey provider is passed on as a Provider, not as a resolved key. The launcher
        // reads the key only when it calls get(). The activity argument is the enclosing
        // AuthenticationActivity, not the fragment.
        return new WebViewLauncher(AuthenticationActivitySubcomponentImpl.this.arg0, DaggerApplicationComponentV2.this.provideApiKeyProvider, DaggerApplicationComponentV2.this.configProvider.get());
      }

      /**
       * Members are set in class-hierarchy order: BaseRoverFragment first, then BaseAuthFragment,
       * then WelcomeFragment's own NetworkConnection.
       */
      private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
        BaseAuthFragment_MembersInjector.injectAuthPresenter(instance, authPresenter());
        BaseAuthFragment_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
        // The DeepLinkLauncher comes from the enclosing activity subcomponent, not from a
        // fragment-local factory method.
        BaseAuthFragment_MembersInjector.injectDeepLinkLauncher(instance, AuthenticationActivitySubcomponentImpl.this.deepLinkLauncher());
        BaseAuthFragment_MembersInjector.injectWebViewLauncher(instance, webViewLauncher());
        BaseAuthFragment_MembersInjector.injectRoverData(instance, DaggerApplicationComponentV2.this.roverData());
        // FacebookLoginButtonWrapper is created with new for each fragment injection.
        BaseAuthFragment_MembersInjector.injectFacebookLoginButtonWrapper(instance, new FacebookLoginButtonWrapper());
        WelcomeFragment_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponentV2.this.networkConnectionProvider.get());
        return instance;
      }
    }

    private final class WelcomeFragmentSubcomponentFactory implements AuthenticationActivityModule_WelcomeFragment.WelcomeFragmentSubcomponent.Factory {
      @Override
      public AuthenticationActivityModule_WelcomeFragment.WelcomeFragmentSubcomponent create(WelcomeFragment fragment) {
        // A null fragment throws NullPointerException here, so the subcomponent is never built for
        // it.
        Preconditions.checkNotNull(fragment);
        return new WelcomeFragmentSubcomponentImpl(fragment);
      }
    }

    private final class LoginFragmentSubcomponentImpl implements AuthenticationActivityModule_LoginFragment.LoginFragmentSubcomponent {
      private LoginFragmentSubcomponentImpl(LoginFragment fragment) {}

      @Override
      public void inject(LoginFragment loginFragment) {
        injectLoginFragment(loginFragment);
      }

      private AuthRetrofitClient authRetrofitClient() {
        return new AuthRetrofitClient(DaggerApplicationComponentV2.this.authApi());
      }

      private RemoteConfigurationRepository remoteConfigurationRepository() {
        // RemoteConfigurationRepository reads Config and ExperimentClient from the root providers,
        // while its RoverData and user client come from the root factory methods.
        return new RemoteConfigurationRepository(DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.userClient(), DaggerApplicationComponentV2.this.configProvider.get(), DaggerApplicationComponentV2.this.experimentClientProvider.get());
      }

      private SessionClient sessionClient() {
        return new SessionClient(DaggerApplicationComponentV2.this.sessionApi());
      }

      private SearchRepository searchRepository() {
        // SearchRepository gets its own new SearchClient and RoverSchedulers on every call.
        return new SearchRepository(searchClient(), DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.roverPreferences(), DaggerApplicationComponentV2.this.apiProvider.get(), new RoverSchedulers());
      }

      private SearchClient searchClient() {
        return new SearchClient(DaggerApplicationComponentV2.this.searchApi());
      }

      private ReferralClient referralClient() {
        return new ReferralClient(DaggerApplicationComponentV2.this.referralApi());
      }

      private AuthPresenter authPresenter() {
        return new AuthPresenter(DaggerApplicationComponentV2.this.useAppContextContext(), DaggerApplicationComponentV2.this.userClient(), authRetrofitClient(), DaggerApplicationComponentV2.this.roverData(), remoteConfigurationRepository(), DaggerApplicationComponentV2.this.configProvider.get(), DaggerApplicationComponentV2.this.experimentClientProvider.get(), DaggerApplicationComponentV2.this.inboxClient(), DaggerApplicationComponentV2.this.twilioNotifyManagerProvider.get(), sessionClient(), searchRepository(), DaggerApplicationComponentV2.this.loginHelper(), DaggerApplicationComponentV2.this.roverNotificationManager(), referralClient());
      }

      private WebViewLauncher webViewLauncher() {
        return new WebViewLauncher(AuthenticationActivitySubcomponentImpl.this.arg0, DaggerApplicationComponentV2.this.provideApiKeyProvider, DaggerApplicationComponentV2.this.configProvider.get());
      }

      /**
       * Login injection matches Welcome through the BaseAuthFragment members. It then also sets
       * NetworkConnection, Config and BaseUrlsClient from the root providers.
       */
      private LoginFragment injectLoginFragment(LoginFragment instance) {
        BaseRoverFragment_MembersInjector.injectSchedulers(instance, new RoverSchedulers());
        BaseRoverFragment_MembersInjector.injectLoginHelper(instance, DaggerApplicationComponentV2.this.loginHelper());
        BaseAuthFragment_MembersInjector.injectAuthPresenter(instance, authPresenter());
        BaseAuthFragment_MembersInjector.injectExperimentClient(instance, DaggerApplicationComponentV2.this.experimentClientProvider.get());
        BaseAuthFragment_MembersInjector.injectDeepLinkLauncher(instance, AuthenticationActivitySubcomponentImpl.this.deepLinkLauncher());
        BaseAuthFragment_MembersInjector.injectWebViewLauncher(instance, webViewLauncher());
        BaseAuthFragment_MembersInjector.injectRoverData(instance, DaggerApplicationComponentV2.this.roverData());
        BaseAuthFragment_MembersInjector.injectFacebookLoginButtonWrapper(instance, new FacebookLoginButtonWrapper());
        LoginFragment_MembersInjector.injectNetworkConnection(instance, DaggerApplicationComponentV2.this.networkConnectionProvider.get());
        LoginFragment_MembersInjector.injectConfig(instance, DaggerApplicationComponentV2.this.configProvider.get());
        LoginFragment_MembersInjector.injectBaseUrlsClient(instance, DaggerApplicationComponentV2.this.baseUrlsClientProvider.get());
        return instance;
      }
    }

    private final class LoginFragmentSubcomponentFactory implements AuthenticationActivityModule_LoginFragment.LoginFragmentSubcomponent.Factory {
      @Override
      public AuthenticationActivityModule_LoginFragment.LoginFragmentSubcomponent create(LoginFragment fragment) {
        // A null fragment fails here with NullPointerException, before a
        // LoginFragmentSubcomponentImpl is created.
        Preconditions.checkNotNull(fragment);
        return new LoginFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SignupFragmentSubcomponentImpl implements AuthenticationActivityModule_SignupFragment.SignupFragmentSubcomponent {
      private SignupFragmentSubcomponentImpl(SignupFragment fragment) {}

      @Override
      public void inject(SignupFragment signupFragment) {
        injectSignupFragment(signupFragment);
      }

      private RemoteConfigurationRepository remoteConfigurationRepository() {
        return new RemoteConfigurationRepository(DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.userClient(), DaggerApplicationComponentV2.this.configProvider.get(), DaggerApplicationComponentV2.this.experimentClientProvider.get());
      }

      private SessionClient sessionClient() {
        return new SessionClient(DaggerApplicationComponentV2.this.sessionApi());
      }

      private SearchRepository searchRepository() {
        return new SearchRepository(searchClient(), DaggerApplicationComponentV2.this.roverData(), DaggerApplicationComponentV2.this.roverPreferences(), DaggerApplicationComponentV2.this.apiProvider.get(), new RoverSchedulers());
      }

      private SearchClient searchClient() {
        return new SearchClient(DaggerApplicationComponentV2.this.searchApi());
      }

      private WebViewLauncher webViewLauncher() {
        // Like the other fragment subcomponents, this launcher is tied to the enclosing
        // AuthenticationActivity and reads the ApiKey lazily through its Provider.
        return new WebViewLauncher(AuthenticationActivitySubcomponentImpl.this.arg0, DaggerApplicationComponentV2.this.provideApiKeyProvider, DaggerApplicationComponentV2.this.configProvider.get());
      }
    }

    private final class SignupFragmentSubcomponentFactory implements AuthenticationActivityModule_SignupFragment.SignupFragmentSubcomponent.Factory {
      @Override
      public AuthenticationActivityModule_SignupFragment.SignupFragmentSubcomponent create(SignupFragment fragment) {
        // A null fragment throws NullPointerException here before a subcomponent is created.
        Preconditions.checkNotNull(fragment);
        return new SignupFragmentSubcomponentImpl(fragment);
      }
    }
  }

  private final class AuthenticationActivitySubcomponentFactory implements ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent.Factory {
    @Override
    public ContributeActivityModule_AuthenticationActivity.AuthenticationActivitySubcomponent create(AuthenticationActivity activity) {
      // A null activity throws NullPointerException here. Otherwise the activity is handed to the
      // subcomponent, which keeps it for the web-view launchers of its fragments.
      Preconditions.checkNotNull(activity);
      return new AuthenticationActivitySubcomponentImpl(activity);
    }
  }
}
