/*
 * Fills the countryConfiguration field of a NavigationReferralHeader that already exists, taking
 * the value from a Provider each time injectMembers runs. The static injectCountryConfiguration
 * does the actual assignment, so a caller that already holds a CountryConfiguration can set the
 * field without a Provider.
 */
package com.eltatra.android.ui.referrals;

import com.eltatra.api.models.CountryConfiguration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NavigationReferralHeader_MembersInjector implements MembersInjector<NavigationReferralHeader> {
  private final Provider<CountryConfiguration> countryConfigurationProvider;

  public NavigationReferralHeader_MembersInjector(
      Provider<CountryConfiguration> countryConfigurationProvider) {
    this.countryConfigurationProvider = countryConfigurationProvider;
  }

  public static MembersInjector<NavigationReferralHeader> create(
      Provider<CountryConfiguration> countryConfigurationProvider) {
    return new NavigationReferralHeader_MembersInjector(countryConfigurationProvider);
  }

  @Override
  public void injectMembers(NavigationReferralHeader instance) {
    // get() is called on every injection, so whether two headers share one CountryConfiguration
    // depends on the provider's scope.
    injectCountryConfiguration(instance, countryConfigurationProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.referrals.NavigationReferralHeader.countryConfiguration")
  public static void injectCountryConfiguration(NavigationReferralHeader instance,
      CountryConfiguration countryConfiguration) {
    // Assigns the field directly, so it must stay non-private and visible from this package.
    instance.countryConfiguration = countryConfiguration;
  }
}
