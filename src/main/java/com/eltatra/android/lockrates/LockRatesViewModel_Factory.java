/*
 * Creates LockRatesViewModel instances for Dagger from a repository and a network connection:
 * get() asks both providers once per call and hands the values to newInstance, which calls the
 * view model constructor in the same argument order.
 */
package com.eltatra.android.lockrates;

import com.eltatra.android.utils.NetworkConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LockRatesViewModel_Factory implements Factory<LockRatesViewModel> {
  private final Provider<LockRatesRepository> repositoryProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  public LockRatesViewModel_Factory(Provider<LockRatesRepository> repositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkConnectionProvider = networkConnectionProvider;
  }

  @Override
  public LockRatesViewModel get() {
    // The repository is fetched before the network connection, and each get() call builds a
    // separate view model instance.
    return newInstance(repositoryProvider.get(), networkConnectionProvider.get());
  }

  public static LockRatesViewModel_Factory create(
      Provider<LockRatesRepository> repositoryProvider,
      Provider<NetworkConnection> networkConnectionProvider) {
    return new LockRatesViewModel_Factory(repositoryProvider, networkConnectionProvider);
  }

  /**
   * Usable directly with concrete arguments, bypassing the providers.
   */
  public static LockRatesViewModel newInstance(LockRatesRepository repository,
      NetworkConnection networkConnection) {
    return new LockRatesViewModel(repository, networkConnection);
  }
}
