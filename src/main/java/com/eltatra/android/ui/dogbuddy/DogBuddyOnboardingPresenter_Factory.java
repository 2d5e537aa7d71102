/*
 * Builds DogBuddyOnboardingPresenter instances from providers of a DogBuddyClient, a UserClient
 * and RoverData. The providers are only stored at construction and are resolved when get() is
 * called, so creating the factory creates none of those dependencies.
 */
package com.eltatra.android.ui.dogbuddy;

import com.eltatra.android.RoverData;
import com.eltatra.api.dogbuddy.DogBuddyClient;
import com.eltatra.api.profile.UserClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DogBuddyOnboardingPresenter_Factory implements Factory<DogBuddyOnboardingPresenter> {
  private final Provider<DogBuddyClient> dogbuddyClientProvider;

  private final Provider<UserClient> userClientProvider;

  private final Provider<RoverData> roverDataProvider;

  public DogBuddyOnboardingPresenter_Factory(Provider<DogBuddyClient> dogbuddyClientProvider,
      Provider<UserClient> userClientProvider, Provider<RoverData> roverDataProvider) {
    this.dogbuddyClientProvider = dogbuddyClientProvider;
    this.userClientProvider = userClientProvider;
    this.roverDataProvider = roverDataProvider;
  }

  /**
   * Each call resolves all three providers and constructs a new presenter; no instance is cached
   * here.
   */
  @Override
  public DogBuddyOnboardingPresenter get() {
    return newInstance(dogbuddyClientProvider.get(), userClientProvider.get(), roverDataProvider.get());
  }

  public static DogBuddyOnboardingPresenter_Factory create(
      Provider<DogBuddyClient> dogbuddyClientProvider, Provider<UserClient> userClientProvider,
      Provider<RoverData> roverDataProvider) {
    return new DogBuddyOnboardingPresenter_Factory(dogbuddyClientProvider, userClientProvider, roverDataProvider);
  }

  /**
   * Calls the constructor directly with values the caller already holds, passing them in the
   * constructor's order.
   */
  public static DogBuddyOnboardingPresenter newInstance(DogBuddyClient dogbuddyClient,
      UserClient userClient, RoverData roverData) {
    return new DogBuddyOnboardingPresenter(dogbuddyClient, userClient, roverData);
  }
}
