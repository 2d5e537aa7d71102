/*
 * Builds AddressRepository instances for Dagger. The factory holds three providers. On each get
 * call it pulls a ProfileClient, a RoverData and a RemoteConfigurationRepository from them and
 * passes them to newInstance, which calls the constructor. create only wraps the providers, so no
 * dependency is fetched until get runs.
 */
package com.eltatra.android.ui.serviceselection;

import com.eltatra.android.RoverData;
import com.eltatra.android.ui.settings.RemoteConfigurationRepository;
import com.eltatra.api.profile.ProfileClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AddressRepository_Factory implements Factory<AddressRepository> {
  /**
   * Providers are kept instead of values so that each get call resolves its dependencies at that
   * moment. Whether this gives a new or a shared object depends on how each provider is bound.
   */
  private final Provider<ProfileClient> profileClientProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<RemoteConfigurationRepository> remoteConfigurationRepositoryProvider;

  public AddressRepository_Factory(
      Provider<ProfileClient> profileClientProvider,
      Provider<RoverData> roverDataProvider,
      Provider<RemoteConfigurationRepository> remoteConfigurationRepositoryProvider) {
    this.profileClientProvider = profileClientProvider;
    this.roverDataProvider = roverDataProvider;
    this.remoteConfigurationRepositoryProvider = remoteConfigurationRepositoryProvider;
  }

  @Override
  public AddressRepository get() {
    // The providers are read in constructor-argument order: profile client, then rover data, then
    // remote configuration.
    return newInstance(profileClientProvider.get(), roverDataProvider.get(), remoteConfigurationRepositoryProvider.get());
  }

  public static AddressRepository_Factory create(
      Provider<ProfileClient> profileClientProvider,
      Provider<RoverData> roverDataProvider,
      Provider<RemoteConfigurationRepository> remoteConfigurationRepositoryProvider) {
    return new AddressRepository_Factory(profileClientProvider, roverDataProvider, remoteConfigurationRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all three dependencies build a repository without going
   * through providers.
   */
  public static AddressRepository newInstance(
      ProfileClient profileClient, RoverData roverData,
      RemoteConfigurationRepository remoteConfigurationRepository) {
    return new AddressRepository(profileClient, roverData, remoteConfigurationRepository);
  }
}
