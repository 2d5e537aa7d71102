/*
 * Fills the injected fields of an existing InboxLoader from eight providers. injectMembers() reads
 * each provider once and hands the value to the matching static setter, and those same static
 * setters are what InboxLoader_Factory.get() calls right after construction. The setters assign
 * the fields directly, which works because the fields have package access and this class sits in
 * the same package. A value is stored as given, null included, and nothing here starts the loader
 * or registers it anywhere.
 */
package com.eltatra.android.ui.inbox.v1;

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

  private final Provider<InboxClient> inboxClientProvider;

  private final Provider<Config> configProvider;

  private final Provider<Context> activityProvider;

  private final Provider<NetworkConnection> networkProvider;

  public InboxLoader_MembersInjector(Provider<Inbox> inboxProvider,
      Provider<RoverData> dataProvider, Provider<ApiKey> apiKeyProvider,
      Provider<Client> clientProvider, Provider<InboxClient> inboxClientProvider,
      Provider<Config> configProvider, Provider<Context> activityProvider,
      Provider<NetworkConnection> networkProvider) {
    this.inboxProvider = inboxProvider;
    this.dataProvider = dataProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.clientProvider = clientProvider;
    this.inboxClientProvider = inboxClientProvider;
    this.configProvider = configProvider;
    this.activityProvider = activityProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * Static entry point taking the same providers, in the same order, as the constructor.
   */
  public static MembersInjector<InboxLoader> create(Provider<Inbox> inboxProvider,
      Provider<RoverData> dataProvider, Provider<ApiKey> apiKeyProvider,
      Provider<Client> clientProvider, Provider<InboxClient> inboxClientProvider,
      Provider<Config> configProvider, Provider<Context> activityProvider,
      Provider<NetworkConnection> networkProvider) {
    return new InboxLoader_MembersInjector(inboxProvider, dataProvider, apiKeyProvider, clientProvider, inboxClientProvider, configProvider, activityProvider, networkProvider);
  }

  @Override
  public void injectMembers(InboxLoader instance) {
    // Same order as the factory's get(); no setter depends on another having run first.
    injectInbox(instance, inboxProvider.get());
    injectData(instance, dataProvider.get());
    // The Provider<ApiKey> itself is stored, so the key is not read until InboxLoader issues a
    // request.
    injectApiKey(instance, apiKeyProvider);
    injectClient(instance, clientProvider.get());
    injectInboxClient(instance, inboxClientProvider.get());
    injectConfig(instance, configProvider.get());
    injectActivity(instance, activityProvider.get());
    injectNetwork(instance, networkProvider.get());
  }

  /**
   * InjectedFieldSignature names the InboxLoader field the setter writes; each setter overwrites
   * that field, so calling one twice keeps the last value.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxLoader.inbox")
  public static void injectInbox(InboxLoader instance, Inbox inbox) {
    instance.inbox = inbox;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxLoader.data")
  public static void injectData(InboxLoader instance, RoverData data) {
    instance.data = data;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxLoader.apiKey")
  public static void injectApiKey(InboxLoader instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxLoader.client")
  public static void injectClient(InboxLoader instance, Client client) {
    instance.client = client;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxLoader.inboxClient")
  public static void injectInboxClient(InboxLoader instance, InboxClient inboxClient) {
    instance.inboxClient = inboxClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxLoader.config")
  public static void injectConfig(InboxLoader instance, Config config) {
    instance.config = config;
  }

  /**
   * Carries the UseActivityContext qualifier of the field it writes.
   */
  @UseActivityContext
  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxLoader.activity")
  public static void injectActivity(InboxLoader instance, Context activity) {
    instance.activity = activity;
  }

  /**
   * Only assigns the field; the loader adds itself as a network listener in InboxLoader.start().
   */
  @InjectedFieldSignature("com.eltatra.android.ui.inbox.v1.InboxLoader.network")
  public static void injectNetwork(InboxLoader instance, NetworkConnection network) {
    instance.network = network;
  }
}
