/*
 * Fills the clientProvider field of a ServiceDeliveryOutboxService.Outbox. The injector keeps the
 * Provider passed to create, and injectMembers passes that same Provider object to the static
 * injectClientProvider, so every Outbox injected through one injector shares it.
 */
package com.eltatra.android.ui.servicedelivery;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceDeliveryOutboxService_Outbox_MembersInjector implements MembersInjector<ServiceDeliveryOutboxService.Outbox> {
  private final Provider<ServiceDeliveryDataClient> clientProvider;

  public ServiceDeliveryOutboxService_Outbox_MembersInjector(
      Provider<ServiceDeliveryDataClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<ServiceDeliveryOutboxService.Outbox> create(
      Provider<ServiceDeliveryDataClient> clientProvider) {
    return new ServiceDeliveryOutboxService_Outbox_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(ServiceDeliveryOutboxService.Outbox instance) {
    injectClientProvider(instance, clientProvider);
  }

  @InjectedFieldSignature("com.eltatra.android.ui.servicedelivery.ServiceDeliveryOutboxService.Outbox.clientProvider")
  public static void injectClientProvider(ServiceDeliveryOutboxService.Outbox instance,
      Provider<ServiceDeliveryDataClient> clientProvider) {
    // Assigns the provider without calling get, so injecting an Outbox never resolves a client;
    // the static form is also what the Outbox factory calls directly.
    instance.clientProvider = clientProvider;
  }
}
