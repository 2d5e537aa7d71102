/*
 * Creates NavBarViewModel instances for Dagger from twenty stored providers. create or the
 * constructor only records the providers. Each get() call resolves nineteen of them in parameter
 * order and hands the results, together with the ApiKey provider itself, to newInstance, which
 * calls the view model's constructor. Because the ApiKey arrives as a provider, the view model can
 * look the key up later instead of fixing it at construction. Every other dependency is fixed for
 * that instance.
 */
package com.eltatra.android.ui.home;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.dialogs.GlobalNotificationDialog;
import com.eltatra.android.messaging.STCHelper;
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.storage.RoverPreferences;
import com.eltatra.android.ui.conversation.RebookingHelpActionSheet;
import com.eltatra.android.ui.home.inbox.InboxPageRepository;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;
import com.eltatra.api.messaging.MessagingClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory makes this usable wherever a Provider<NavBarViewModel> is
 * expected, such as the viewModelProvider of NavBarActivity_MembersInjector.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavBarViewModel_Factory implements Factory<NavBarViewModel> {
  // This provider is passed on into NavBarViewModel and, unlike the other nineteen fields, is
  // never resolved here. The key the view model sees is whatever this provider returns when the
  // view model calls get() on it.
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<Config> configProvider;

  // An Android Context and a FragmentActivity both come from separate providers and are resolved
  // independently on each get().
  private final Provider<Context> contextProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<WebViewLauncher> webViewLauncherProvider;

  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<GlobalNotificationDialog> globalNotificationDialogProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<Api> apiProvider;

  private final Provider<NavBarAnalytics> navBarAnalyticsProvider;

  private final Provider<RebookingHelpActionSheet> rebookingHelpActionSheetProvider;

  // The same STCHelper type is also injected into NavBarActivity by its members injector. Whether
  // both receive one instance depends on the binding's scope.
  private final Provider<STCHelper> stcHelperProvider;

  private final Provider<FinishedRoverCardDialog> finishedRoverCardDialogProvider;

  private final Provider<InboxPageRepository> inboxPageRepositoryProvider;

  private final Provider<MessagingClient> messagingClientProvider;

  private final Provider<RoverPreferences> preferencesProvider;

  // Stores the providers without calling any of them, so building the factory is cheap. Any
  // failure in a dependency shows up only when get() runs.
  public NavBarViewModel_Factory(Provider<ApiKey> apiKeyProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<RoverData> roverDataProvider, Provider<Config> configProvider,
      Provider<Context> contextProvider, Provider<NetworkConnection> networkConnectionProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<GlobalNotificationDialog> globalNotificationDialogProvider,
      Provider<RoverSchedulers> roverSchedulersProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<Api> apiProvider, Provider<NavBarAnalytics> navBarAnalyticsProvider,
      Provider<RebookingHelpActionSheet> rebookingHelpActionSheetProvider,
      Provider<STCHelper> stcHelperProvider,
      Provider<FinishedRoverCardDialog> finishedRoverCardDialogProvider,
      Provider<InboxPageRepository> inboxPageRepositoryProvider,
      Provider<MessagingClient> messagingClientProvider,
      Provider<RoverPreferences> preferencesProvider) {
    this.apiKeyProvider = apiKeyProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.roverDataProvider = roverDataProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.webViewLauncherProvider = webViewLauncherProvider;
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.activityProvider = activityProvider;
    this.globalNotificationDialogProvider = globalNotificationDialogProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.apiProvider = apiProvider;
    this.navBarAnalyticsProvider = navBarAnalyticsProvider;
    this.rebookingHelpActionSheetProvider = rebookingHelpActionSheetProvider;
    this.stcHelperProvider = stcHelperProvider;
    this.finishedRoverCardDialogProvider = finishedRoverCardDialogProvider;
    this.inboxPageRepositoryProvider = inboxPageRepositoryProvider;
    this.messagingClientProvider = messagingClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  // Resolves nineteen dependencies in the order of newInstance's parameters. If one provider
  // throws, the ones after it are never asked and no view model is created. Each successful call
  // returns a separate NavBarViewModel.
  @Override
  public NavBarViewModel get() {
    // The first argument is apiKeyProvider itself, not apiKeyProvider.get(), matching the
    // Provider<ApiKey> parameter of newInstance. For example, if that provider returns a different
    // key later, the view model sees the new key on its next get().
    return newInstance(apiKeyProvider, notificationRepositoryProvider.get(), roverDataProvider.get(), configProvider.get(), contextProvider.get(), networkConnectionProvider.get(), webViewLauncherProvider.get(), countryConfigurationProvider.get(), activityProvider.get(), globalNotificationDialogProvider.get(), roverSchedulersProvider.get(), loginHelperProvider.get(), apiProvider.get(), navBarAnalyticsProvider.get(), rebookingHelpActionSheetProvider.get(), stcHelperProvider.get(), finishedRoverCardDialogProvider.get(), inboxPageRepositoryProvider.get(), messagingClientProvider.get(), preferencesProvider.get());
  }

  // Takes the same arguments in the same order as the constructor and returns a new factory on
  // each call, with nothing cached.
  public static NavBarViewModel_Factory create(Provider<ApiKey> apiKeyProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<RoverData> roverDataProvider, Provider<Config> configProvider,
      Provider<Context> contextProvider, Provider<NetworkConnection> networkConnectionProvider,
      Provider<WebViewLauncher> webViewLauncherProvider,
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<GlobalNotificationDialog> globalNotificationDialogProvider,
      Provider<RoverSchedulers> roverSchedulersProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<Api> apiProvider, Provider<NavBarAnalytics> navBarAnalyticsProvider,
      Provider<RebookingHelpActionSheet> rebookingHelpActionSheetProvider,
      Provider<STCHelper> stcHelperProvider,
      Provider<FinishedRoverCardDialog> finishedRoverCardDialogProvider,
      Provider<InboxPageRepository> inboxPageRepositoryProvider,
      Provider<MessagingClient> messagingClientProvider,
      Provider<RoverPreferences> preferencesProvider) {
    return new NavBarViewModel_Factory(apiKeyProvider, notificationRepositoryProvider, roverDataProvider, configProvider, contextProvider, networkConnectionProvider, webViewLauncherProvider, countryConfigurationProvider, activityProvider, globalNotificationDialogProvider, roverSchedulersProvider, loginHelperProvider, apiProvider, navBarAnalyticsProvider, rebookingHelpActionSheetProvider, stcHelperProvider, finishedRoverCardDialogProvider, inboxPageRepositoryProvider, messagingClientProvider, preferencesProvider);
  }

  // Builds a view model from values the caller has already resolved, bypassing the stored
  // providers. Every argument goes straight to the NavBarViewModel constructor in the same order,
  // so this signature must track that constructor's parameter list. Only apiKey stays a provider.
  public static NavBarViewModel newInstance(Provider<ApiKey> apiKey,
      NotificationRepository notificationRepository, RoverData roverData, Config config,
      Context context, NetworkConnection networkConnection, WebViewLauncher webViewLauncher,
      CountryConfiguration countryConfiguration, FragmentActivity activity,
      GlobalNotificationDialog globalNotificationDialog, RoverSchedulers roverSchedulers,
      LoginHelper loginHelper, Api api, NavBarAnalytics navBarAnalytics,
      RebookingHelpActionSheet rebookingHelpActionSheet, STCHelper stcHelper,
      FinishedRoverCardDialog finishedRoverCardDialog, InboxPageRepository inboxPageRepository,
      MessagingClient messagingClient, RoverPreferences preferences) {
    return new NavBarViewModel(apiKey, notificationRepository, roverData, config, context, networkConnection, webViewLauncher, countryConfiguration, activity, globalNotificationDialog, roverSchedulers, loginHelper, api, navBarAnalytics, rebookingHelpActionSheet, stcHelper, finishedRoverCardDialog, inboxPageRepository, messagingClient, preferences);
  }
}
