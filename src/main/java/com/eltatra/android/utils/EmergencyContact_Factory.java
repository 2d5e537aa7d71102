/*
 * Dagger factory for EmergencyContact, which has an empty constructor and receives its
 * dependencies through fields. get() first constructs the object, then writes client and config
 * with values resolved now. It writes the API-key provider itself, so the key is looked up later
 * on each use. All three injections must happen before any method of the returned instance is
 * called.
 */
package com.eltatra.android.utils;

import com.eltatra.android.config.Config;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.urls.BaseUrlsClient;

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
public final class EmergencyContact_Factory implements Factory<EmergencyContact> {
  private final Provider<BaseUrlsClient> clientProvider;

  private final Provider<Config> configProvider;

  private final Provider<ApiKey> apiKeyProvider;

  public EmergencyContact_Factory(Provider<BaseUrlsClient> clientProvider,
      Provider<Config> configProvider, Provider<ApiKey> apiKeyProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public EmergencyContact get() {
    EmergencyContact instance = newInstance();
    EmergencyContact_MembersInjector.injectClient(instance, clientProvider.get());
    EmergencyContact_MembersInjector.injectConfig(instance, configProvider.get());
    // The provider, not its value, is stored, matching the field's Provider type.
    EmergencyContact_MembersInjector.injectApiKey(instance, apiKeyProvider);
    return instance;
  }

  public static EmergencyContact_Factory create(Provider<BaseUrlsClient> clientProvider,
      Provider<Config> configProvider, Provider<ApiKey> apiKeyProvider) {
    return new EmergencyContact_Factory(clientProvider, configProvider, apiKeyProvider);
  }

  public static EmergencyContact newInstance() {
    return new EmergencyContact();
  }
}
