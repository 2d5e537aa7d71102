/*
 * Sets the outbox field of a ServiceDeliveryOutboxService from an Outbox provider. The static
 * create method wraps that provider in an injector, and injectMembers fetches one Outbox from it
 * per call and hands it to injectOutbox, which writes the field directly.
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
public final class ServiceDeliveryOutboxService_MembersInjector implements MembersInjector<ServiceDeliveryOutboxService> {
  private final Provider<ServiceDeliveryOutboxService.Outbox> outboxProvider;

  public ServiceDeliveryOutboxService_MembersInjector(
      Provider<ServiceDeliveryOutboxService.Outbox> outboxProvider) {
    this.outboxProvider = outboxProvider;
  }

  public static MembersInjector<ServiceDeliveryOutboxService> create(
      Provider<ServiceDeliveryOutboxService.Outbox> outboxProvider) {
    return new ServiceDeliveryOutboxService_MembersInjector(outboxProvider);
  }

  @Override
  public void injectMembers(ServiceDeliveryOutboxService instance) {
    // The provider is asked again on every injection, so injecting twice performs two get calls on
    // it.
    injectOutbox(instance, outboxProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.servicedelivery.ServiceDeliveryOutboxService.outbox")
  public static void injectOutbox(ServiceDeliveryOutboxService instance,
      ServiceDeliveryOutboxService.Outbox outbox) {
    instance.outbox = outbox;
  }
}
