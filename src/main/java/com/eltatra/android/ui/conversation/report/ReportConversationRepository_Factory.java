/*
 * Builds ReportConversationRepository objects for Dagger from a ConversationsClient and a
 * RoverSchedulers, each read from its own provider when get runs. The constructor and create only
 * store the providers, and newInstance does the actual construction.
 */
package com.eltatra.android.ui.conversation.report;

import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.conversation.ConversationsClient;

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
public final class ReportConversationRepository_Factory implements Factory<ReportConversationRepository> {
  private final Provider<ConversationsClient> conversationClientProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  public ReportConversationRepository_Factory(
      Provider<ConversationsClient> conversationClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    this.conversationClientProvider = conversationClientProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
  }

  // Every call produces a new repository; the client provider is read before the schedulers
  // provider.
  @Override
  public ReportConversationRepository get() {
    return newInstance(conversationClientProvider.get(), roverSchedulersProvider.get());
  }

  // Equivalent to calling the constructor, with the providers in the same order.
  public static ReportConversationRepository_Factory create(
      Provider<ConversationsClient> conversationClientProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    return new ReportConversationRepository_Factory(conversationClientProvider, roverSchedulersProvider);
  }

  // Usable without providers when both dependencies are already at hand; it passes them through
  // unchanged.
  public static ReportConversationRepository newInstance(ConversationsClient conversationClient,
      RoverSchedulers roverSchedulers) {
    return new ReportConversationRepository(conversationClient, roverSchedulers);
  }
}
