/*
 * Sets the two injected fields of a PhoneNumberFormatter that has already been constructed. The
 * factory reuses the static inject methods, and injectMembers applies both of them to an instance
 * built elsewhere.
 */
package com.eltatra.android.utils;

import com.eltatra.android.config.Config;
import com.eltatra.api.models.ApiKey;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PhoneNumberFormatter_MembersInjector
    implements MembersInjector<PhoneNumberFormatter> {
  private final Provider<Config> configProvider;

  private final Provider<ApiKey> apiKeyProvider;

  public PhoneNumberFormatter_MembersInjector(
      Provider<Config> configProvider, Provider<ApiKey> apiKeyProvider) {
    this.configProvider = configProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  public static MembersInjector<PhoneNumberFormatter> create(
      Provider<Config> configProvider, Provider<ApiKey> apiKeyProvider) {
    return new PhoneNumberFormatter_MembersInjector(configProvider, apiKeyProvider);
  }

  @Override
  public void injectMembers(PhoneNumberFormatter instance) {
    // Config is resolved from its provider at injection time. apiKey receives the provider
    // unresolved, so each lookup the formatter makes goes back through that provider.
    injectConfig(instance, configProvider.get());
    injectApiKey(instance, apiKeyProvider);
  }

  @InjectedFieldSignature("com.eltatra.android.utils.PhoneNumberFormatter.config")
  public static void injectConfig(PhoneNumberFormatter instance, Config config) {
    // Assigns the field directly, so config must stay visible to classes in this package, or this
    // line stops compiling.
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.utils.PhoneNumberFormatter.apiKey")
  public static void injectApiKey(PhoneNumberFormatter instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }
}
