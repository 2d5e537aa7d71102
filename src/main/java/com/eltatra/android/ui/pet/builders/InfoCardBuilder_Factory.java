/*
 * Supplies InfoCardBuilder instances for Dagger from pet, context and country providers. get
 * builds an empty builder through the no-arg constructor, then sets pet, context and country in
 * that order through the members injector's static setters, asking each provider once per call.
 */
package com.eltatra.android.ui.pet.builders;

import android.content.Context;

import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.Pet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InfoCardBuilder_Factory implements Factory<InfoCardBuilder> {
  private final Provider<Pet> petProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CountryConfiguration> countryProvider;

  public InfoCardBuilder_Factory(
      Provider<Pet> petProvider,
      Provider<Context> contextProvider,
      Provider<CountryConfiguration> countryProvider) {
    this.petProvider = petProvider;
    this.contextProvider = contextProvider;
    this.countryProvider = countryProvider;
  }

  @Override
  public InfoCardBuilder get() {
    InfoCardBuilder instance = newInstance();
    InfoCardBuilder_MembersInjector.injectPet(instance, petProvider.get());
    InfoCardBuilder_MembersInjector.injectContext(instance, contextProvider.get());
    // country must be set before populate runs, because its weight unit chooses both the format
    // string and the weight value.
    InfoCardBuilder_MembersInjector.injectCountry(instance, countryProvider.get());
    return instance;
  }

  public static InfoCardBuilder_Factory create(
      Provider<Pet> petProvider,
      Provider<Context> contextProvider,
      Provider<CountryConfiguration> countryProvider) {
    return new InfoCardBuilder_Factory(petProvider, contextProvider, countryProvider);
  }

  public static InfoCardBuilder newInstance() {
    return new InfoCardBuilder();
  }
}
