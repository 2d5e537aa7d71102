/*
 * Builds a NotificationRepository from a NotificationClient. get() gets the client from
 * clientProvider and passes it with the module to provideNotificationRepository. That method calls
 * ApiModule.provideNotificationRepository and throws a NullPointerException if the result is null.
 * Nothing is cached, so every get() repeats both steps.
 */
package com.eltatra.android.api;

import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.api.notifications.NotificationClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final ApiModule module;

  // Read once per get(); whether the same client comes back each time depends on how this provider
  // is scoped.
  private final Provider<NotificationClient> clientProvider;

  public ApiModule_ProvideNotificationRepositoryFactory(ApiModule module,
      Provider<NotificationClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public NotificationRepository get() {
    return provideNotificationRepository(module, clientProvider.get());
  }

  public static ApiModule_ProvideNotificationRepositoryFactory create(ApiModule module,
      Provider<NotificationClient> clientProvider) {
    return new ApiModule_ProvideNotificationRepositoryFactory(module, clientProvider);
  }

  // Static form for callers that already hold a client, so no provider lookup is needed.
  public static NotificationRepository provideNotificationRepository(ApiModule instance,
      NotificationClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationRepository(client));
  }
}
