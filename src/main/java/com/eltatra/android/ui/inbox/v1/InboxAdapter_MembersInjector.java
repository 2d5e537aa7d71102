/*
 * Sets the six injected fields of an existing InboxAdapter for Dagger. injectMembers takes a value
 * from each provider except the ApiKey one, which is stored as a provider so it can be read later.
 * The static inject methods write the package-private fields directly, and InboxAdapter_Factory
 * calls them in the same order after building an adapter. Each call to injectMembers takes fresh
 * values from the providers.
 */
package com.eltatra.android.ui.inbox.v1;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Inbox;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxAdapter_MembersInjector implements MembersInjector<InboxAdapter> {
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<InboxLoader> loaderProvider;

  private final Provider<Inbox> inboxProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<Config> configProvider;

  private final Provider<UIDates> uiDatesProvider;

  public InboxAdapter_MembersInjector(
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

  // Fields are written in declaration order; none of the setters reads another field, so the order
  // has no effect on the result.
  @Override
  public void injectMembers(InboxAdapter instance) {
    injectApiKey(instance, apiKeyProvider);
    injectLoader(instance, loaderProvider.get());
    injectInbox(instance, inboxProvider.get());
    injectData(instance, dataProvider.get());
    injectConfig(instance, configProvider.get());
    injectUiDates(instance, uiDatesProvider.get());
  }

  // Wraps the six providers so injectMembers can be called on adapters that were built elsewhere.
  public static MembersInjector<InboxAdapter> create(
      Provider<ApiKey> apiKeyProvider,
      Provider<InboxLoader> loaderProvider,
      Provider<Inbox> inboxProvider,
      Provider<RoverData> dataProvider,
      Provider<Config> configProvider,
      Provider<UIDates> uiDatesProvider) {
    return new InboxAdapter_MembersInjector(
        apiKeyProvider,
        loaderProvider,
        inboxProvider,
        dataProvider,
        configProvider,
        uiDatesProvider);
  }

  // The annotation names the field this method writes; storing the provider lets the adapter take
  // a key from it at each bind.
  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxAdapter.apiKey")
  public static void injectApiKey(InboxAdapter instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }

  // Replaces any loader already set; the adapter's observer and start state belong to whichever
  // loader is set when resume runs.
  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxAdapter.loader")
  public static void injectLoader(InboxAdapter instance, InboxLoader loader) {
    instance.loader = loader;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxAdapter.inbox")
  public static void injectInbox(InboxAdapter instance, Inbox inbox) {
    instance.inbox = inbox;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxAdapter.data")
  public static void injectData(InboxAdapter instance, RoverData data) {
    instance.data = data;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxAdapter.config")
  public static void injectConfig(InboxAdapter instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxAdapter.uiDates")
  public static void injectUiDates(InboxAdapter instance, UIDates uiDates) {
    instance.uiDates = uiDates;
  }
}
