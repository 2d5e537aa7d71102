/*
 * Dagger factory for the module's assignment-client binding. Each get reads one BaseUrlsClient and
 * one AssignmentRetrofitClient from their providers and hands them to the module method. The
 * static provideAssignmentClient makes the same call for callers that already hold the values, and
 * create builds the factory.
 */
package com.eltatra.android.ui.assignment;

import com.eltatra.api.AssignmentClient;
import com.eltatra.api.assignment.AssignmentRetrofitClient;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssignmentModule_ProvideAssignmentClientFactory implements Factory<AssignmentClient> {
  private final AssignmentModule module;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  private final Provider<AssignmentRetrofitClient> retrofitClientProvider;

  public AssignmentModule_ProvideAssignmentClientFactory(AssignmentModule module,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<AssignmentRetrofitClient> retrofitClientProvider) {
    this.module = module;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public AssignmentClient get() {
    // Providers are read on every call, and the module method constructs a new client each time,
    // so each get returns a new AssignmentClient.
    return provideAssignmentClient(module, baseUrlsClientProvider.get(), retrofitClientProvider.get());
  }

  public static AssignmentModule_ProvideAssignmentClientFactory create(AssignmentModule module,
      Provider<BaseUrlsClient> baseUrlsClientProvider,
      Provider<AssignmentRetrofitClient> retrofitClientProvider) {
    return new AssignmentModule_ProvideAssignmentClientFactory(module, baseUrlsClientProvider, retrofitClientProvider);
  }

  public static AssignmentClient provideAssignmentClient(AssignmentModule instance,
      BaseUrlsClient urlsClient, AssignmentRetrofitClient retrofitClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null client never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAssignmentClient(urlsClient, retrofitClient));
  }
}
