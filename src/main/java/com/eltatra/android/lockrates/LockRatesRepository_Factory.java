/*
 * Creates LockRatesRepository instances for Dagger: get() takes a LockRatesClient from the stored
 * provider and passes it to newInstance, which calls the repository constructor.
 */
package com.eltatra.android.lockrates;

import com.eltatra.api.LockRatesClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LockRatesRepository_Factory implements Factory<LockRatesRepository> {
  private final Provider<LockRatesClient> clientProvider;

  public LockRatesRepository_Factory(Provider<LockRatesClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public LockRatesRepository get() {
    return newInstance(clientProvider.get());
  }

  public static LockRatesRepository_Factory create(Provider<LockRatesClient> clientProvider) {
    return new LockRatesRepository_Factory(clientProvider);
  }

  /**
   * Static, so a repository can be built directly from a client without a provider.
   */
  public static LockRatesRepository newInstance(LockRatesClient client) {
    return new LockRatesRepository(client);
  }
}
