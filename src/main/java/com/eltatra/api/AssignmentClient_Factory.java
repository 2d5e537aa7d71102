/*
 * Dagger factory for AssignmentClient that holds a provider for the Retrofit assignment client and
 * one for the base-URL client. Each get() resolves both providers and passes the results to
 * newInstance, which calls the constructor. Every call therefore yields a new AssignmentClient.
 */
package com.eltatra.api;

import com.eltatra.api.assignment.AssignmentRetrofitClient;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AssignmentClient_Factory implements Factory<AssignmentClient> {
  private final Provider<AssignmentRetrofitClient> retrofitClientProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  public AssignmentClient_Factory(Provider<AssignmentRetrofitClient> retrofitClientProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
  }

  @Override
  public AssignmentClient get() {
    // Providers are resolved in argument order: the retrofit client first, then the base URLs.
    return newInstance(retrofitClientProvider.get(), baseUrlsClientProvider.get());
  }

  public static AssignmentClient_Factory create(
      Provider<AssignmentRetrofitClient> retrofitClientProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider) {
    return new AssignmentClient_Factory(retrofitClientProvider, baseUrlsClientProvider);
  }

  /**
   * Static path for building an AssignmentClient from instances already in hand, without any
   * provider.
   */
  public static AssignmentClient newInstance(AssignmentRetrofitClient retrofitClient,
      BaseUrlsClient baseUrlsClient) {
    return new AssignmentClient(retrofitClient, baseUrlsClient);
  }
}
