/*
 * Dagger factory that builds a DeepLinkCreator from a UriWrapper provider and an IntentWrapper
 * provider, either through get or directly through newInstance.
 */
package com.eltatra.android.deeplink;

import com.eltatra.android.wrappers.IntentWrapper;
import com.eltatra.android.wrappers.UriWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeepLinkCreator_Factory implements Factory<DeepLinkCreator> {
  private final Provider<UriWrapper> uriWrapperProvider;

  private final Provider<IntentWrapper> intentWrapperProvider;

  public DeepLinkCreator_Factory(Provider<UriWrapper> uriWrapperProvider,
      Provider<IntentWrapper> intentWrapperProvider) {
    this.uriWrapperProvider = uriWrapperProvider;
    this.intentWrapperProvider = intentWrapperProvider;
  }

  @Override
  public DeepLinkCreator get() {
    // Each get asks both providers again and builds a new DeepLinkCreator; whether the wrappers
    // are shared depends on how their providers are scoped.
    return newInstance(uriWrapperProvider.get(), intentWrapperProvider.get());
  }

  public static DeepLinkCreator_Factory create(Provider<UriWrapper> uriWrapperProvider,
      Provider<IntentWrapper> intentWrapperProvider) {
    return new DeepLinkCreator_Factory(uriWrapperProvider, intentWrapperProvider);
  }

  // Builds from instances the caller already holds, without going through any provider.
  public static DeepLinkCreator newInstance(UriWrapper uriWrapper, IntentWrapper intentWrapper) {
    return new DeepLinkCreator(uriWrapper, intentWrapper);
  }
}
