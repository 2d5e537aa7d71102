/*
 * Creates ReviewsRepository instances by constructor injection. Each get() call takes the
 * ConversationsClient from the provider and hands it to newInstance. The factory holds only the
 * provider, so every call makes a new repository.
 */
package com.eltatra.android.ui.profile.reviews;

import com.eltatra.api.conversation.ConversationsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewsRepository_Factory implements Factory<ReviewsRepository> {
  private final Provider<ConversationsClient> conversationsClientProvider;

  public ReviewsRepository_Factory(Provider<ConversationsClient> conversationsClientProvider) {
    this.conversationsClientProvider = conversationsClientProvider;
  }

  @Override
  public ReviewsRepository get() {
    return newInstance(conversationsClientProvider.get());
  }

  public static ReviewsRepository_Factory create(
      Provider<ConversationsClient> conversationsClientProvider) {
    return new ReviewsRepository_Factory(conversationsClientProvider);
  }

  // Static entry point that builds a repository from a client the caller already holds.
  public static ReviewsRepository newInstance(ConversationsClient conversationsClient) {
    return new ReviewsRepository(conversationsClient);
  }
}
