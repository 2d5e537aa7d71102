/*
 * Dagger factory that builds a new InboxAdapter on each get from the activity, API key, config,
 * loader, inbox and date helper bindings. get resolves five of the providers and passes the API
 * key provider itself through. newInstance performs the constructor call with already resolved
 * values, so it needs no factory instance.
 */
package com.eltatra.android.ui.inbox.v2;

import com.eltatra.android.RoverActivity;
import com.eltatra.android.config.Config;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Inbox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InboxAdapter_Factory implements Factory<InboxAdapter> {
  private final Provider<RoverActivity> activityProvider;

  // Passed to the adapter as a Provider, so the adapter fetches the key itself when it needs one.
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<Config> configProvider;

  private final Provider<InboxLoader> loaderProvider;

  private final Provider<Inbox> inboxProvider;

  private final Provider<UIDates> uiDatesProvider;

  public InboxAdapter_Factory(Provider<RoverActivity> activityProvider,
      Provider<ApiKey> apiKeyProvider, Provider<Config> configProvider,
      Provider<InboxLoader> loaderProvider, Provider<Inbox> inboxProvider,
      Provider<UIDates> uiDatesProvider) {
    this.activityProvider = activityProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.configProvider = configProvider;
    this.loaderProvider = loaderProvider;
    this.inboxProvider = inboxProvider;
    this.uiDatesProvider = uiDatesProvider;
  }

  @Override
  public InboxAdapter get() {
    // Each call resolves the providers again and constructs another adapter; any sharing comes
    // from how those bindings are scoped.
    return newInstance(activityProvider.get(), apiKeyProvider, configProvider.get(), loaderProvider.get(), inboxProvider.get(), uiDatesProvider.get());
  }

  public static InboxAdapter_Factory create(Provider<RoverActivity> activityProvider,
      Provider<ApiKey> apiKeyProvider, Provider<Config> configProvider,
      Provider<InboxLoader> loaderProvider, Provider<Inbox> inboxProvider,
      Provider<UIDates> uiDatesProvider) {
    // Only stores the providers; no dependency is resolved until get.
    return new InboxAdapter_Factory(activityProvider, apiKeyProvider, configProvider, loaderProvider, inboxProvider, uiDatesProvider);
  }

  // A plain constructor call with already resolved arguments, apart from apiKey.
  public static InboxAdapter newInstance(RoverActivity activity, Provider<ApiKey> apiKey,
      Config config, InboxLoader loader, Inbox inbox, UIDates uiDates) {
    return new InboxAdapter(activity, apiKey, config, loader, inbox, uiDates);
  }
}
