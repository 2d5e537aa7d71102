/*
 * Supplies StayActionHandlerRepository objects to Dagger through constructor injection. Each get
 * asks the provider for a StayActionHandlerClient and passes it to newInstance, which builds a new
 * repository, so nothing is cached in this factory.
 */
package com.eltatra.android.ui.conversation;

import com.eltatra.api.conversation.StayActionHandlerClient;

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
public final class StayActionHandlerRepository_Factory implements Factory<StayActionHandlerRepository> {
  private final Provider<StayActionHandlerClient> stayActionHandlerClientProvider;

  public StayActionHandlerRepository_Factory(
      Provider<StayActionHandlerClient> stayActionHandlerClientProvider) {
    this.stayActionHandlerClientProvider = stayActionHandlerClientProvider;
  }

  @Override
  public StayActionHandlerRepository get() {
    // The client is fetched on every call, so its lifetime follows the provider's scope, not this
    // factory's.
    return newInstance(stayActionHandlerClientProvider.get());
  }

  public static StayActionHandlerRepository_Factory create(
      Provider<StayActionHandlerClient> stayActionHandlerClientProvider) {
    return new StayActionHandlerRepository_Factory(stayActionHandlerClientProvider);
  }

  // Builds a repository straight from a client, without any provider.
  public static StayActionHandlerRepository newInstance(
      StayActionHandlerClient stayActionHandlerClient) {
    return new StayActionHandlerRepository(stayActionHandlerClient);
  }
}
