/*
 * Fills the package-visible @Inject fields of an existing InboxLoader from eight Providers.
 * injectMembers resolves each provider once per call and hands the value to the matching static
 * setter. InboxLoader_Factory calls the same setters after it constructs an instance. The setters
 * write the fields directly, which works only because InboxLoader declares them without private
 * and sits in this same package.
 */
package com.eltatra.android.ui.inbox.v2;

import android.content.Context;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.inject.UseActivityContext;
import com.eltatra.api.Client;
import com.eltatra.api.inbox.InboxClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Inbox;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class InboxLoader_MembersInjector implements MembersInjector<InboxLoader> {
  private final Provider<Inbox> inboxProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<Client> clientProvider;

  private final Provider<Config> configProvider;

  private final Provider<InboxClient> inboxClientProvider;

  private final Provider<Context> activityProvider;

  private final Provider<NetworkConnection> networkProvider;

  public InboxLoader_MembersInjector(Provider<Inbox> inboxProvider,
      Provider<RoverData> dataProvider, Provider<ApiKey> apiKeyProvider,
      Provider<Client> clientProvider, Provider<Config> configProvider,
      Provider<InboxClient> inboxClientProvider, Provider<Context> activityProvider,
      Provider<NetworkConnection> networkProvider) {
    this.inboxProvider = inboxProvider;
    this.dataProvider = dataProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.inboxClientProvider = inboxClientProvider;
    this.activityProvider = activityProvider;
    this.networkProvider = networkProvider;
  }

  public static MembersInjector<InboxLoader> create(Provider<Inbox> inboxProvider,
      Provider<RoverData> dataProvider, Provider<ApiKey> apiKeyProvider,
      Provider<Client> clientProvider, Provider<Config> configProvider,
      Provider<InboxClient> inboxClientProvider, Provider<Context> activityProvider,
      Provider<NetworkConnection> networkProvider) {
    return new InboxLoader_MembersInjector(inboxProvider, dataProvider, apiKeyProvider, clientProvider, configProvider, inboxClientProvider, activityProvider, networkProvider);
  }

  @Override
  public void injectMembers(InboxLoader instance) {
    // No setter depends on another, so their order does not matter. None of them calls start(), so
    // the loader stays idle until registerObserver or start() runs.
    injectInbox(instance, inboxProvider.get());
    injectData(instance, dataProvider.get());
    // Stores the Provider rather than a key, matching the Provider<ApiKey> field type, so the key
    // is read at each request.
    injectApiKey(instance, apiKeyProvider);
    injectClient(instance, clientProvider.get());
    injectConfig(instance, configProvider.get());
    injectInboxClient(instance, inboxClientProvider.get());
    injectActivity(instance, activityProvider.get());
    injectNetwork(instance, networkProvider.get());
  }

  /**
   * The annotation names the field this setter writes; the same pattern applies to every setter
   * below.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v2.InboxLoader.inbox")
  public static void injectInbox(InboxLoader instance, Inbox inbox) {
    instance.inbox = inbox;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v2.InboxLoader.data")
  public static void injectData(InboxLoader instance, RoverData data) {
    instance.data = data;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v2.InboxLoader.apiKey")
  public static void injectApiKey(InboxLoader instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v2.InboxLoader.client")
  public static void injectClient(InboxLoader instance, Client client) {
    instance.client = client;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v2.InboxLoader.config")
  public static void injectConfig(InboxLoader instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v2.InboxLoader.inboxClient")
  public static void injectInboxClient(InboxLoader instance, InboxClient inboxClient) {
    instance.inboxClient = inboxClient;
  }

  /**
   * Carries the same qualifier as the field, so an activity context rather than any Context is
   * expected here.
   */
  @UseActivityContext
  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v2.InboxLoader.activity")
  public static void injectActivity(InboxLoader instance, Context activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v2.InboxLoader.network")
  public static void injectNetwork(InboxLoader instance, NetworkConnection network) {
    instance.network = network;
  }
}
