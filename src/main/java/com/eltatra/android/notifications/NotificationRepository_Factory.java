/*
 * Supplies NotificationRepository instances by resolving its single NotificationClient provider on
 * each get call and passing the result to newInstance, which calls the repository constructor.
 */
package com.eltatra.android.notifications;

import com.eltatra.api.notifications.NotificationClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider<NotificationClient> clientProvider;

  public NotificationRepository_Factory(Provider<NotificationClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static NotificationRepository_Factory create(
      Provider<NotificationClient> clientProvider) {
    return new NotificationRepository_Factory(clientProvider);
  }

  public static NotificationRepository newInstance(NotificationClient client) {
    return new NotificationRepository(client);
  }

  @Override
  public NotificationRepository get() {
    // A new repository is built on every call, and the client is fetched from its provider each
    // time, so any sharing of clients depends on that provider.
    return newInstance(clientProvider.get());
  }
}
