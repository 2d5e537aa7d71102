/*
 * Supplies InquiryFormClient instances to Dagger, building each one from an InquiryFormApi drawn
 * from the injected provider.
 */
package com.eltatra.api.assignment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InquiryFormClient_Factory implements Factory<InquiryFormClient> {
  private final Provider<InquiryFormApi> apiProvider;

  public InquiryFormClient_Factory(Provider<InquiryFormApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InquiryFormClient get() {
    // Builds a new client on each call; nothing is cached here.
    return newInstance(apiProvider.get());
  }

  public static InquiryFormClient_Factory create(Provider<InquiryFormApi> apiProvider) {
    return new InquiryFormClient_Factory(apiProvider);
  }

  public static InquiryFormClient newInstance(InquiryFormApi api) {
    return new InquiryFormClient(api);
  }
}
