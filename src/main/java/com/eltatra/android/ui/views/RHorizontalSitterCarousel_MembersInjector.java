/*
 * Fills the injected fields of an already constructed RHorizontalSitterCarousel from two
 * providers. injectMembers is the entry point. It hands the CountryConfiguration provider itself
 * to the view, so that value is resolved whenever the view asks for it. ConversionUtils, by
 * contrast, is resolved once and stored as a plain instance. The static inject methods let a
 * generated component set each field without holding an injector.
 */
package com.eltatra.android.ui.views;

import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.api.models.CountryConfiguration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RHorizontalSitterCarousel_MembersInjector implements MembersInjector<RHorizontalSitterCarousel> {
  private final Provider<CountryConfiguration> countryConfigurationProvider;

  private final Provider<ConversionUtils> conversionUtilsProvider;

  public RHorizontalSitterCarousel_MembersInjector(
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<ConversionUtils> conversionUtilsProvider) {
    this.countryConfigurationProvider = countryConfigurationProvider;
    this.conversionUtilsProvider = conversionUtilsProvider;
  }

  public static MembersInjector<RHorizontalSitterCarousel> create(
      Provider<CountryConfiguration> countryConfigurationProvider,
      Provider<ConversionUtils> conversionUtilsProvider) {
    return new RHorizontalSitterCarousel_MembersInjector(countryConfigurationProvider, conversionUtilsProvider);
  }

  @Override
  public void injectMembers(RHorizontalSitterCarousel instance) {
    injectCountryConfiguration(instance, countryConfigurationProvider);
    injectConversionUtils(instance, conversionUtilsProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.views.RHorizontalSitterCarousel.countryConfiguration")
  public static void injectCountryConfiguration(RHorizontalSitterCarousel instance,
      Provider<CountryConfiguration> countryConfiguration) {
    instance.countryConfiguration = countryConfiguration;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.views.RHorizontalSitterCarousel.conversionUtils")
  public static void injectConversionUtils(RHorizontalSitterCarousel instance,
      ConversionUtils conversionUtils) {
    instance.conversionUtils = conversionUtils;
  }
}
