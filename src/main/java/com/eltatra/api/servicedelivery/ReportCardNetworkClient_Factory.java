/*
 * Dagger-generated factory that builds ReportCardNetworkClient from a report card API and a
 * conversations client. create wraps the two Providers, and get pulls a value from each Provider
 * and passes both to newInstance, which calls the constructor.
 */
package com.eltatra.api.servicedelivery;

import com.eltatra.api.conversation.ConversationsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportCardNetworkClient_Factory implements Factory<ReportCardNetworkClient> {
  private final Provider<ReportCardApi> reportCardApiProvider;

  private final Provider<ConversationsClient> conversationsClientProvider;

  public ReportCardNetworkClient_Factory(Provider<ReportCardApi> reportCardApiProvider,
      Provider<ConversationsClient> conversationsClientProvider) {
    this.reportCardApiProvider = reportCardApiProvider;
    this.conversationsClientProvider = conversationsClientProvider;
  }

  // Only stores the Providers; nothing is resolved until get is called.
  public static ReportCardNetworkClient_Factory create(
      Provider<ReportCardApi> reportCardApiProvider,
      Provider<ConversationsClient> conversationsClientProvider) {
    return new ReportCardNetworkClient_Factory(reportCardApiProvider, conversationsClientProvider);
  }

  public static ReportCardNetworkClient newInstance(ReportCardApi reportCardApi,
      ConversationsClient conversationsClient) {
    return new ReportCardNetworkClient(reportCardApi, conversationsClient);
  }

  @Override
  public ReportCardNetworkClient get() {
    // Each call resolves both Providers again and constructs a new client, so instances are not
    // shared unless a Provider itself returns the same object.
    return newInstance(reportCardApiProvider.get(), conversationsClientProvider.get());
  }
}
