/*
 * Dagger factory for PhoneNumberFormatter. get builds the object with its no-argument constructor,
 * then fills its config and apiKey fields through the static helpers of
 * PhoneNumberFormatter_MembersInjector, so construction and field injection always happen in that
 * order.
 */
package com.eltatra.android.utils;

import com.eltatra.android.config.Config;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PhoneNumberFormatter_Factory implements Factory<PhoneNumberFormatter> {
  private final Provider<Config> configProvider;

  private final Provider<ApiKey> apiKeyProvider;

  public PhoneNumberFormatter_Factory(
      Provider<Config> configProvider, Provider<ApiKey> apiKeyProvider) {
    this.configProvider = configProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public PhoneNumberFormatter get() {
    PhoneNumberFormatter instance = newInstance();
    PhoneNumberFormatter_MembersInjector.injectConfig(instance, configProvider.get());
    // The ApiKey provider itself is stored, not a resolved value, so the formatter looks the key
    // up through the provider whenever it needs it. Config, by contrast, is resolved once here.
    PhoneNumberFormatter_MembersInjector.injectApiKey(instance, apiKeyProvider);
    return instance;
  }

  public static PhoneNumberFormatter_Factory create(
      Provider<Config> configProvider, Provider<ApiKey> apiKeyProvider) {
    return new PhoneNumberFormatter_Factory(configProvider, apiKeyProvider);
  }

  public static PhoneNumberFormatter newInstance() {
    return new PhoneNumberFormatter();
  }
}
