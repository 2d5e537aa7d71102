/*
 * Dagger members injector that fills the injected inboxClient field of an already constructed
 * LastModifiedInboxRefresher. Each injectMembers call asks the provider for an instance and
 * assigns it directly.
 */
package com.eltatra.android.api.refresh;

import com.eltatra.api.inbox.InboxClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LastModifiedInboxRefresher_MembersInjector implements MembersInjector<LastModifiedInboxRefresher> {
  private final Provider<InboxClient> inboxClientProvider;

  public LastModifiedInboxRefresher_MembersInjector(Provider<InboxClient> inboxClientProvider) {
    this.inboxClientProvider = inboxClientProvider;
  }

  public static MembersInjector<LastModifiedInboxRefresher> create(
      Provider<InboxClient> inboxClientProvider) {
    return new LastModifiedInboxRefresher_MembersInjector(inboxClientProvider);
  }

  @Override
  public void injectMembers(LastModifiedInboxRefresher instance) {
    // Calls the provider once per injection, so the provider's scope decides whether instances are
    // shared.
    injectInboxClient(instance, inboxClientProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.api.refresh.LastModifiedInboxRefresher.inboxClient")
  public static void injectInboxClient(LastModifiedInboxRefresher instance, InboxClient inboxClient) {
    instance.inboxClient = inboxClient;
  }
}
