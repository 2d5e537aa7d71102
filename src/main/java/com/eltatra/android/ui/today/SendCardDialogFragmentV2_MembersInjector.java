/*
 * Dagger members injector for SendCardDialogFragmentV2 that takes a NetworkConnection and an
 * ActiveVisitRepository from their providers on each injectMembers call. It assigns them to the
 * fragment's package-visible fields, network first and then repository, through static setters
 * that can also be called one at a time.
 */
package com.eltatra.android.ui.today;

import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.utils.NetworkConnection;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendCardDialogFragmentV2_MembersInjector implements MembersInjector<SendCardDialogFragmentV2> {
  private final Provider<NetworkConnection> networkProvider;

  private final Provider<ActiveVisitRepository> repositoryProvider;

  // Stores both providers unchecked; a null provider only fails when injectMembers calls get() on
  // it.
  public SendCardDialogFragmentV2_MembersInjector(Provider<NetworkConnection> networkProvider,
      Provider<ActiveVisitRepository> repositoryProvider) {
    this.networkProvider = networkProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SendCardDialogFragmentV2> create(
      Provider<NetworkConnection> networkProvider,
      Provider<ActiveVisitRepository> repositoryProvider) {
    return new SendCardDialogFragmentV2_MembersInjector(networkProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SendCardDialogFragmentV2 instance) {
    // Each call asks the providers again, so whether injections share objects depends on the
    // providers' scopes.
    injectNetwork(instance, networkProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  // The annotation records the full name of the field that the method below writes directly.
  @InjectedFieldSignature("com.eltatra.android.ui.today.SendCardDialogFragmentV2.network")
  public static void injectNetwork(SendCardDialogFragmentV2 instance, NetworkConnection network) {
    instance.network = network;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.today.SendCardDialogFragmentV2.repository")
  public static void injectRepository(SendCardDialogFragmentV2 instance,
      ActiveVisitRepository repository) {
    instance.repository = repository;
  }
}
