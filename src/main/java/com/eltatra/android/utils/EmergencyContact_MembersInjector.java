/*
 * Dagger members injector that fills the three injected fields of an existing EmergencyContact.
 * injectMembers resolves the client and config providers at call time and passes the API-key
 * provider through unresolved. EmergencyContact_Factory calls the same static inject methods, so
 * both construction paths write the fields the same way. Those methods assign the fields directly,
 * which requires the fields to stay non-private and in this package.
 */
package com.eltatra.android.utils;

import com.eltatra.android.config.Config;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EmergencyContact_MembersInjector implements MembersInjector<EmergencyContact> {
  private final Provider<BaseUrlsClient> clientProvider;

  private final Provider<Config> configProvider;

  private final Provider<ApiKey> apiKeyProvider;

  public EmergencyContact_MembersInjector(Provider<BaseUrlsClient> clientProvider,
      Provider<Config> configProvider, Provider<ApiKey> apiKeyProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  public static MembersInjector<EmergencyContact> create(Provider<BaseUrlsClient> clientProvider,
      Provider<Config> configProvider, Provider<ApiKey> apiKeyProvider) {
    return new EmergencyContact_MembersInjector(clientProvider, configProvider, apiKeyProvider);
  }

  @Override
  public void injectMembers(EmergencyContact instance) {
    injectClient(instance, clientProvider.get());
    injectConfig(instance, configProvider.get());
    // Stored as a Provider, so the key is resolved on each read rather than here.
    injectApiKey(instance, apiKeyProvider);
  }

  // The annotation records the exact field this method writes.
  @InjectedFieldSignature("com.eltatra.android.utils.EmergencyContact.client")
  public static void injectClient(EmergencyContact instance, BaseUrlsClient client) {
    instance.client = client;
  }

  @InjectedFieldSignature("com.eltatra.android.utils.EmergencyContact.config")
  public static void injectConfig(EmergencyContact instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.utils.EmergencyContact.apiKey")
  public static void injectApiKey(EmergencyContact instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }
}
