/*
 * Builds InboxAdapter instances for Dagger: it holds one provider per injected dependency, and
 * each get() creates a new adapter through its package-private constructor, then fills its fields
 * through InboxAdapter_MembersInjector. A new adapter instance is returned on every call; the
 * dependencies are resolved then.
 */
package com.eltatra.android.ui.inbox.v1;

import com.eltatra.android.RoverData;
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
    "rawtypes"
})
public final class InboxAdapter_Factory implements Factory<InboxAdapter> {
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<InboxLoader> loaderProvider;

  private final Provider<Inbox> inboxProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<Config> configProvider;

  private final Provider<UIDates> uiDatesProvider;

  public InboxAdapter_Factory(
      Provider<ApiKey> apiKeyProvider,
      Provider<InboxLoader> loaderProvider,
      Provider<Inbox> inboxProvider,
      Provider<RoverData> dataProvider,
      Provider<Config> configProvider,
      Provider<UIDates> uiDatesProvider) {
    this.apiKeyProvider = apiKeyProvider;
    this.loaderProvider = loaderProvider;
    this.inboxProvider = inboxProvider;
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
    this.uiDatesProvider = uiDatesProvider;
  }

  // The adapter gets the ApiKey provider itself rather than a key, so each bind can read the
  // current value; the other five dependencies are resolved once here.
  @Override
  public InboxAdapter get() {
    InboxAdapter instance = newInstance();
    InboxAdapter_MembersInjector.injectApiKey(instance, apiKeyProvider);
    InboxAdapter_MembersInjector.injectLoader(instance, loaderProvider.get());
    InboxAdapter_MembersInjector.injectInbox(instance, inboxProvider.get());
    InboxAdapter_MembersInjector.injectData(instance, dataProvider.get());
    InboxAdapter_MembersInjector.injectConfig(instance, configProvider.get());
    InboxAdapter_MembersInjector.injectUiDates(instance, uiDatesProvider.get());
    return instance;
  }

  // Same as the constructor; offered as a static entry point for component code.
  public static InboxAdapter_Factory create(
      Provider<ApiKey> apiKeyProvider,
      Provider<InboxLoader> loaderProvider,
      Provider<Inbox> inboxProvider,
      Provider<RoverData> dataProvider,
      Provider<Config> configProvider,
      Provider<UIDates> uiDatesProvider) {
    return new InboxAdapter_Factory(
        apiKeyProvider,
        loaderProvider,
        inboxProvider,
        dataProvider,
        configProvider,
        uiDatesProvider);
  }

  // Builds an adapter with no fields set; the constructor only sets up the empty sorted list.
  public static InboxAdapter newInstance() {
    return new InboxAdapter();
  }
}
