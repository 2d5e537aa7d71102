/*
 * Builds ServiceDeliveryOutboxService.Outbox instances for injection: each get creates a fresh
 * Outbox through newInstance and then stores the client provider into it through the Outbox
 * members injector.
 */
package com.eltatra.android.ui.servicedelivery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceDeliveryOutboxService_Outbox_Factory implements Factory<ServiceDeliveryOutboxService.Outbox> {
  private final Provider<ServiceDeliveryDataClient> clientProvider;

  public ServiceDeliveryOutboxService_Outbox_Factory(
      Provider<ServiceDeliveryDataClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ServiceDeliveryOutboxService.Outbox get() {
    ServiceDeliveryOutboxService.Outbox instance = newInstance();
    // The Provider itself is stored, not a client, so no ServiceDeliveryDataClient is obtained
    // while the Outbox is built; that lookup happens only when the Outbox calls get on it.
    ServiceDeliveryOutboxService_Outbox_MembersInjector.injectClientProvider(instance, clientProvider);
    return instance;
  }

  public static ServiceDeliveryOutboxService_Outbox_Factory create(
      Provider<ServiceDeliveryDataClient> clientProvider) {
    return new ServiceDeliveryOutboxService_Outbox_Factory(clientProvider);
  }

  public static ServiceDeliveryOutboxService.Outbox newInstance() {
    return new ServiceDeliveryOutboxService.Outbox();
  }
}
