/*
 * Dagger factory that builds a DeeplinkParser around the Api obtained from its single provider.
 */
package com.eltatra.android.deeplink;

import com.eltatra.api.Api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeeplinkParser_Factory implements Factory<DeeplinkParser> {
  private final Provider<Api> apiProvider;

  public DeeplinkParser_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DeeplinkParser get() {
    // Each get makes a new DeeplinkParser, using the Api resolved at that moment.
    return newInstance(apiProvider.get());
  }

  public static DeeplinkParser_Factory create(Provider<Api> apiProvider) {
    return new DeeplinkParser_Factory(apiProvider);
  }

  public static DeeplinkParser newInstance(Api api) {
    return new DeeplinkParser(api);
  }
}
