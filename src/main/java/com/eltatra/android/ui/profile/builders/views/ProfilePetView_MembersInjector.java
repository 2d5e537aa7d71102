/*
 * Fills the four injected fields of an existing ProfilePetView (roverData, experimentClient,
 * country and config) from providers held by this injector. injectMembers takes one value from
 * each provider and passes it to the matching static setter. The setters each write one field and
 * can also be called on their own.
 */
package com.eltatra.android.ui.profile.builders.views;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.api.models.CountryConfiguration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfilePetView_MembersInjector implements MembersInjector<ProfilePetView> {
  private final Provider<RoverData> roverDataProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<CountryConfiguration> countryProvider;

  private final Provider<Config> configProvider;

  public ProfilePetView_MembersInjector(Provider<RoverData> roverDataProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<CountryConfiguration> countryProvider, Provider<Config> configProvider) {
    this.roverDataProvider = roverDataProvider;
    this.experimentClientProvider = experimentClientProvider;
    this.countryProvider = countryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(ProfilePetView instance) {
    // Fields are written in declaration order, and none of these setters reads another field, so
    // the order does not change the result.
    injectRoverData(instance, roverDataProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
    injectCountry(instance, countryProvider.get());
    injectConfig(instance, configProvider.get());
  }

  // The new injector keeps the providers, not their values, so each injectMembers call sees what
  // the providers return at that moment.
  public static MembersInjector<ProfilePetView> create(Provider<RoverData> roverDataProvider,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<CountryConfiguration> countryProvider, Provider<Config> configProvider) {
    return new ProfilePetView_MembersInjector(roverDataProvider, experimentClientProvider, countryProvider, configProvider);
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.views.ProfilePetView.roverData")
  public static void injectRoverData(ProfilePetView instance, RoverData roverData) {
    instance.roverData = roverData;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.views.ProfilePetView.experimentClient")
  public static void injectExperimentClient(ProfilePetView instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.views.ProfilePetView.country")
  public static void injectCountry(ProfilePetView instance, CountryConfiguration country) {
    instance.country = country;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.views.ProfilePetView.config")
  public static void injectConfig(ProfilePetView instance, Config config) {
    instance.config = config;
  }
}
