/*
 * Fills the config, country and experimentClient fields of a PetsSelectorView from three providers
 * given at construction. injectMembers asks each provider for a value at the moment of injection,
 * in that order, and writes it through a static per-field setter. The static setters can also be
 * called on their own with a ready value. They assign the fields directly, so those fields must
 * stay visible to this package.
 */
package com.eltatra.android.ui.forms.widgets;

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
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class PetsSelectorView_MembersInjector implements MembersInjector<PetsSelectorView> {
  private final Provider<Config> configProvider;

  private final Provider<CountryConfiguration> countryProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  public PetsSelectorView_MembersInjector(Provider<Config> configProvider,
      Provider<CountryConfiguration> countryProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    this.configProvider = configProvider;
    this.countryProvider = countryProvider;
    this.experimentClientProvider = experimentClientProvider;
  }

  // Static factory with the same effect as calling the constructor.
  public static MembersInjector<PetsSelectorView> create(Provider<Config> configProvider,
      Provider<CountryConfiguration> countryProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    return new PetsSelectorView_MembersInjector(configProvider, countryProvider, experimentClientProvider);
  }

  @Override
  public void injectMembers(PetsSelectorView instance) {
    // get() is called on each injection, so whether the view receives a shared or a fresh instance
    // depends on the provider.
    injectConfig(instance, configProvider.get());
    injectCountry(instance, countryProvider.get());
    injectExperimentClient(instance, experimentClientProvider.get());
  }

  // The annotation names the field this setter writes, so it must stay in step with the config
  // field of PetsSelectorView.
  @InjectedFieldSignature("com.eltatra.android.ui.forms.widgets.PetsSelectorView.config")
  public static void injectConfig(PetsSelectorView instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.forms.widgets.PetsSelectorView.country")
  public static void injectCountry(PetsSelectorView instance, CountryConfiguration country) {
    instance.country = country;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.forms.widgets.PetsSelectorView.experimentClient")
  public static void injectExperimentClient(PetsSelectorView instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }
}
