/*
 * Creates AuthPresenter objects from fourteen providers held since construction. get() resolves
 * every provider once, in the order the fields are declared, and forwards the values to
 * newInstance, which calls the presenter's constructor in that same order. No dependency is handed
 * over as a Provider, so every one of them is fixed when the presenter is made. The factory keeps
 * no state beyond its providers and can be reused for any number of get() calls.
 */
package com.eltatra.android.ui.auth;

import android.content.Context;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.gcm.RoverNotificationManager;
import com.eltatra.android.search.SearchRepository;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.settings.RemoteConfigurationRepository;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.videocalls.TwilioNotifyManager;
import com.eltatra.api.auth.AuthRetrofitClient;
import com.eltatra.api.auth.SessionClient;
import com.eltatra.api.inbox.InboxClient;
import com.eltatra.api.profile.UserClient;
import com.eltatra.api.referrals.ReferralClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthPresenter_Factory implements Factory<AuthPresenter> {
  // The fourteen fields are final and assigned only in the constructor.
  private final Provider<Context> appContextProvider;

  private final Provider<UserClient> userClientProvider;

  private final Provider<AuthRetrofitClient> authClientProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<RemoteConfigurationRepository> configRefresherProvider;

  private final Provider<Config> configProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<InboxClient> inboxClientProvider;

  private final Provider<TwilioNotifyManager> twilioNotifyManagerProvider;

  private final Provider<SessionClient> sessionClientProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RoverNotificationManager> notificationManagerProvider;

  private final Provider<ReferralClient> referralClientProvider;

  // Arguments are stored without checks. A null provider surfaces only as a NullPointerException
  // when get() calls it.
  public AuthPresenter_Factory(Provider<Context> appContextProvider,
      Provider<UserClient> userClientProvider, Provider<AuthRetrofitClient> authClientProvider,
      Provider<RoverData> dataProvider,
      Provider<RemoteConfigurationRepository> configRefresherProvider,
      Provider<Config> configProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<InboxClient> inboxClientProvider,
      Provider<TwilioNotifyManager> twilioNotifyManagerProvider,
      Provider<SessionClient> sessionClientProvider,
      Provider<SearchRepository> searchRepositoryProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<RoverNotificationManager> notificationManagerProvider,
      Provider<ReferralClient> referralClientProvider) {
    this.appContextProvider = appContextProvider;
    this.userClientProvider = userClientProvider;
    this.authClientProvider = authClientProvider;
    this.dataProvider = dataProvider;
    this.configRefresherProvider = configRefresherProvider;
    this.configProvider = configProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.inboxClientProvider = inboxClientProvider;
    this.twilioNotifyManagerProvider = twilioNotifyManagerProvider;
    this.sessionClientProvider = sessionClientProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.referralClientProvider = referralClientProvider;
  }

  // Each call builds a fresh AuthPresenter. The fourteen get() calls run left to right, following
  // Java's argument evaluation order. If, for example, the sixth provider (configProvider) throws,
  // the seventh through fourteenth are never asked and no presenter is created.
  @Override
  public AuthPresenter get() {
    return newInstance(appContextProvider.get(), userClientProvider.get(), authClientProvider.get(), dataProvider.get(), configRefresherProvider.get(), configProvider.get(), experimentClientProvider.get(), inboxClientProvider.get(), twilioNotifyManagerProvider.get(), sessionClientProvider.get(), searchRepositoryProvider.get(), loginHelperProvider.get(), notificationManagerProvider.get(), referralClientProvider.get());
  }

  // Equivalent to calling the constructor. No provider is resolved here, so creating the factory
  // triggers nothing in the dependencies.
  public static AuthPresenter_Factory create(Provider<Context> appContextProvider,
      Provider<UserClient> userClientProvider, Provider<AuthRetrofitClient> authClientProvider,
      Provider<RoverData> dataProvider,
      Provider<RemoteConfigurationRepository> configRefresherProvider,
      Provider<Config> configProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<InboxClient> inboxClientProvider,
      Provider<TwilioNotifyManager> twilioNotifyManagerProvider,
      Provider<SessionClient> sessionClientProvider,
      Provider<SearchRepository> searchRepositoryProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<RoverNotificationManager> notificationManagerProvider,
      Provider<ReferralClient> referralClientProvider) {
    return new AuthPresenter_Factory(appContextProvider, userClientProvider, authClientProvider, dataProvider, configRefresherProvider, configProvider, experimentClientProvider, inboxClientProvider, twilioNotifyManagerProvider, sessionClientProvider, searchRepositoryProvider, loginHelperProvider, notificationManagerProvider, referralClientProvider);
  }

  // The parameter list mirrors AuthPresenter's constructor one to one. Adding or reordering a
  // constructor parameter means updating this method, get(), the fields, the constructor and
  // create together, or arguments of different types will fail to compile.
  public static AuthPresenter newInstance(Context appContext, UserClient userClient,
      AuthRetrofitClient authClient, RoverData data,
      RemoteConfigurationRepository configRefresher, Config config,
      ExperimentClient experimentClient, InboxClient inboxClient,
      TwilioNotifyManager twilioNotifyManager, SessionClient sessionClient,
      SearchRepository searchRepository, LoginHelper loginHelper,
      RoverNotificationManager notificationManager, ReferralClient referralClient) {
    return new AuthPresenter(appContext, userClient, authClient, data, configRefresher, config, experimentClient, inboxClient, twilioNotifyManager, sessionClient, searchRepository, loginHelper, notificationManager, referralClient);
  }
}
