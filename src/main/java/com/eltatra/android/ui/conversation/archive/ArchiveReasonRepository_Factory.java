/*
 * Creates ArchiveReasonRepository instances for injection from two providers, one for the
 * archive-reason client and one for the conversations client. get resolves both and passes them to
 * newInstance, which calls the constructor, and create wraps the providers in a new factory.
 */
package com.eltatra.android.ui.conversation.archive;

import com.eltatra.api.conversation.ArchiveReasonClient;
import com.eltatra.api.conversation.ConversationsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ArchiveReasonRepository_Factory implements Factory<ArchiveReasonRepository> {
  private final Provider<ArchiveReasonClient> archiveReasonClientProvider;

  private final Provider<ConversationsClient> conversationsClientProvider;

  public ArchiveReasonRepository_Factory(
      Provider<ArchiveReasonClient> archiveReasonClientProvider,
      Provider<ConversationsClient> conversationsClientProvider) {
    this.archiveReasonClientProvider = archiveReasonClientProvider;
    this.conversationsClientProvider = conversationsClientProvider;
  }

  @Override
  public ArchiveReasonRepository get() {
    // Both providers are queried on every call, the archive-reason client first, and the results
    // go to the constructor in that order.
    return newInstance(archiveReasonClientProvider.get(), conversationsClientProvider.get());
  }

  public static ArchiveReasonRepository_Factory create(
      Provider<ArchiveReasonClient> archiveReasonClientProvider,
      Provider<ConversationsClient> conversationsClientProvider) {
    return new ArchiveReasonRepository_Factory(archiveReasonClientProvider, conversationsClientProvider);
  }

  public static ArchiveReasonRepository newInstance(ArchiveReasonClient archiveReasonClient,
      ConversationsClient conversationsClient) {
    return new ArchiveReasonRepository(archiveReasonClient, conversationsClient);
  }
}
