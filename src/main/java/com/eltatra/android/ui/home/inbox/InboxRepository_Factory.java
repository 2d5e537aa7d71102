/*
 * Builds InboxRepository objects for Dagger from a ProfileClient, RoverData and an ApiKey
 * provider. The first two are resolved, but the repository receives the ApiKey provider itself
 * rather than a key, so no key is read when the repository is constructed.
 */
package com.eltatra.android.ui.home.inbox;

import com.eltatra.android.RoverData;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.profile.ProfileClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxRepository_Factory implements Factory<InboxRepository> {
  private final Provider<ProfileClient> profileClientProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<ApiKey> apiKeyProvider;

  public InboxRepository_Factory(Provider<ProfileClient> profileClientProvider,
      Provider<RoverData> roverDataProvider, Provider<ApiKey> apiKeyProvider) {
    this.profileClientProvider = profileClientProvider;
    this.roverDataProvider = roverDataProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public InboxRepository get() {
    // apiKeyProvider is passed without calling get, so InboxRepository obtains the key whenever it
    // asks the provider.
    return newInstance(profileClientProvider.get(), roverDataProvider.get(), apiKeyProvider);
  }

  public static InboxRepository_Factory create(Provider<ProfileClient> profileClientProvider,
      Provider<RoverData> roverDataProvider, Provider<ApiKey> apiKeyProvider) {
    return new InboxRepository_Factory(profileClientProvider, roverDataProvider, apiKeyProvider);
  }

  // Takes a Provider for the key, so a direct caller must wrap a key in a provider rather than
  // pass an ApiKey value.
  public static InboxRepository newInstance(ProfileClient profileClient, RoverData roverData,
      Provider<ApiKey> apiKeyProvider) {
    return new InboxRepository(profileClient, roverData, apiKeyProvider);
  }
}
