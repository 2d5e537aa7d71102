/*
 * Builds a ProfileRepository from the profile and user API clients, RoverData and RoverSchedulers.
 * It resolves all four providers on each get() and creates a new repository every time.
 */
package com.eltatra.android.ui.profile;

import com.eltatra.android.RoverData;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.profile.ProfileClient;
import com.eltatra.api.profile.UserClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  /**
   * ProfileClient and UserClient are separate bindings and reach the constructor as its first two
   * arguments, in that order.
   */
  private final Provider<ProfileClient> clientProvider;

  private final Provider<UserClient> userClientProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  public ProfileRepository_Factory(Provider<ProfileClient> clientProvider,
      Provider<UserClient> userClientProvider, Provider<RoverData> roverDataProvider,
      Provider<RoverSchedulers> schedulersProvider) {
    this.clientProvider = clientProvider;
    this.userClientProvider = userClientProvider;
    this.roverDataProvider = roverDataProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Provider order here mirrors the constructor, and no instance is kept, so any scoping has to
   * come from the binding that wraps this factory.
   */
  @Override
  public ProfileRepository get() {
    return newInstance(clientProvider.get(), userClientProvider.get(), roverDataProvider.get(), schedulersProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<ProfileClient> clientProvider,
      Provider<UserClient> userClientProvider, Provider<RoverData> roverDataProvider,
      Provider<RoverSchedulers> schedulersProvider) {
    return new ProfileRepository_Factory(clientProvider, userClientProvider, roverDataProvider, schedulersProvider);
  }

  /**
   * Builds a repository directly from ready values, bypassing the providers entirely.
   */
  public static ProfileRepository newInstance(ProfileClient client, UserClient userClient,
      RoverData roverData, RoverSchedulers schedulers) {
    return new ProfileRepository(client, userClient, roverData, schedulers);
  }
}
