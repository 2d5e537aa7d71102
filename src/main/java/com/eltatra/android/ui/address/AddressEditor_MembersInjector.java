/*
 * Dagger-generated injector that writes the two injected fields of an AddressEditor. The key is
 * handed over as its Provider rather than as a value, so AddressEditor resolves it each time it
 * calls apiKey.get(). config is resolved once here.
 */
package com.eltatra.android.ui.address;

import com.eltatra.android.config.Config;
import com.eltatra.api.models.ApiKey;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AddressEditor_MembersInjector implements MembersInjector<AddressEditor> {
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<Config> configProvider;

  public AddressEditor_MembersInjector(Provider<ApiKey> apiKeyProvider,
      Provider<Config> configProvider) {
    this.apiKeyProvider = apiKeyProvider;
    this.configProvider = configProvider;
  }

  /**
   * Static factory that only calls the constructor.
   */
  public static MembersInjector<AddressEditor> create(Provider<ApiKey> apiKeyProvider,
      Provider<Config> configProvider) {
    return new AddressEditor_MembersInjector(apiKeyProvider, configProvider);
  }

  @Override
  public void injectMembers(AddressEditor instance) {
    injectApiKey(instance, apiKeyProvider);
    injectConfig(instance, configProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.address.AddressEditor.apiKey")
  public static void injectApiKey(AddressEditor instance, Provider<ApiKey> apiKey) {
    // Stores the provider itself, not a resolved key.
    instance.apiKey = apiKey;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.address.AddressEditor.config")
  public static void injectConfig(AddressEditor instance, Config config) {
    instance.config = config;
  }
}
