/*
 * Builds AuthDataClient objects for Dagger by holding one Provider per constructor dependency and
 * resolving them only when an instance is requested. The static create method wraps thirteen
 * providers in a factory. Each get call pulls one value from every provider and passes them to
 * newInstance, which calls the AuthDataClient constructor directly. The argument order in the
 * constructor, create, get and newInstance has to stay the same as the AuthDataClient constructor,
 * so adding or removing a dependency means editing all four together.
 */
package com.eltatra.android.ui.auth;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.settings.RemoteConfigurationRefresher;
import com.eltatra.android.videocalls.TwilioNotifyManager;
import com.eltatra.android.wrappers.FacebookGraphWrapper;
import com.eltatra.api.Client;
import com.eltatra.api.async.Executor;
import com.eltatra.api.auth.AuthClient;
import com.eltatra.api.auth.SessionClient;
import com.eltatra.api.inbox.InboxClient;
import com.eltatra.api.login.LoginRequestClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stateless apart from the final provider fields, so one factory can serve any number of get
 * calls.
 */
@DaggerGenerated
public final class AuthDataClient_Factory implements Factory<AuthDataClient> {
  /**
   * Fields hold providers rather than resolved values. Whether each get yields a shared or a fresh
   * dependency is decided by how each provider is bound, not by this class.
   */
  private final Provider<Client> clientProvider;

  private final Provider<AuthClient> authClientProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<RemoteConfigurationRefresher> configurationRefresherProvider;

  private final Provider<Config> configProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<DeepLinkLauncher> deepLinkLauncherProvider;

  private final Provider<LoginRequestClient> loginRequestClientProvider;

  private final Provider<InboxClient> inboxClientProvider;

  private final Provider<TwilioNotifyManager> twilioNotifyManagerProvider;

  private final Provider<Executor> uiExecutorProvider;

  private final Provider<FacebookGraphWrapper> facebookGraphWrapperProvider;

  private final Provider<SessionClient> sessionClientProvider;

  /**
   * Stores the providers without calling any of them, so nothing is resolved until get runs.
   */
  public AuthDataClient_Factory(Provider<Client> clientProvider,
      Provider<AuthClient> authClientProvider, Provider<RoverData> roverDataProvider,
      Provider<RemoteConfigurationRefresher> configurationRefresherProvider,
      Provider<Config> configProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<LoginRequestClient> loginRequestClientProvider,
      Provider<InboxClient> inboxClientProvider,
      Provider<TwilioNotifyManager> twilioNotifyManagerProvider,
      Provider<Executor> uiExecutorProvider,
      Provider<FacebookGraphWrapper> facebookGraphWrapperProvider,
      Provider<SessionClient> sessionClientProvider) {
    this.clientProvider = clientProvider;
    this.authClientProvider = authClientProvider;
    this.roverDataProvider = roverDataProvider;
    this.configurationRefresherProvider = configurationRefresherProvider;
    this.configProvider = configProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
    this.loginRequestClientProvider = loginRequestClientProvider;
    this.inboxClientProvider = inboxClientProvider;
    this.twilioNotifyManagerProvider = twilioNotifyManagerProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.facebookGraphWrapperProvider = facebookGraphWrapperProvider;
    this.sessionClientProvider = sessionClientProvider;
  }

  @Override
  public AuthDataClient get() {
    // Java evaluates arguments left to right, so the providers are queried in exactly this order
    // on every call. Any side effects of resolving one dependency happen before the next is
    // resolved.
    return newInstance(clientProvider.get(), authClientProvider.get(), roverDataProvider.get(), configurationRefresherProvider.get(), configProvider.get(), experimentClientProvider.get(), deepLinkLauncherProvider.get(), loginRequestClientProvider.get(), inboxClientProvider.get(), twilioNotifyManagerProvider.get(), uiExecutorProvider.get(), facebookGraphWrapperProvider.get(), sessionClientProvider.get());
  }

  /**
   * Equivalent to the constructor. This is the entry point that wiring code uses to obtain the
   * factory.
   */
  public static AuthDataClient_Factory create(Provider<Client> clientProvider,
      Provider<AuthClient> authClientProvider, Provider<RoverData> roverDataProvider,
      Provider<RemoteConfigurationRefresher> configurationRefresherProvider,
      Provider<Config> configProvider, Provider<ExperimentClient> experimentClientProvider,
      Provider<DeepLinkLauncher> deepLinkLauncherProvider,
      Provider<LoginRequestClient> loginRequestClientProvider,
      Provider<InboxClient> inboxClientProvider,
      Provider<TwilioNotifyManager> twilioNotifyManagerProvider,
      Provider<Executor> uiExecutorProvider,
      Provider<FacebookGraphWrapper> facebookGraphWrapperProvider,
      Provider<SessionClient> sessionClientProvider) {
    return new AuthDataClient_Factory(clientProvider, authClientProvider, roverDataProvider, configurationRefresherProvider, configProvider, experimentClientProvider, deepLinkLauncherProvider, loginRequestClientProvider, inboxClientProvider, twilioNotifyManagerProvider, uiExecutorProvider, facebookGraphWrapperProvider, sessionClientProvider);
  }

  /**
   * Builds the client from values that are already resolved, so callers that hold the dependencies
   * need no Provider wrappers. It performs no checks of its own beyond what the AuthDataClient
   * constructor does.
   */
  public static AuthDataClient newInstance(Client client, AuthClient authClient,
      RoverData roverData, RemoteConfigurationRefresher configurationRefresher, Config config,
      ExperimentClient experimentClient, DeepLinkLauncher deepLinkLauncher,
      LoginRequestClient loginRequestClient, InboxClient inboxClient,
      TwilioNotifyManager twilioNotifyManager, Executor uiExecutor,
      FacebookGraphWrapper facebookGraphWrapper, SessionClient sessionClient) {
    return new AuthDataClient(client, authClient, roverData, configurationRefresher, config, experimentClient, deepLinkLauncher, loginRequestClient, inboxClient, twilioNotifyManager, uiExecutor, facebookGraphWrapper, sessionClient);
  }
}
