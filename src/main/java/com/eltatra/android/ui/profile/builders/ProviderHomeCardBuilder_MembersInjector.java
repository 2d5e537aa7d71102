/*
 * Fills the dependencies of an existing ProviderHomeCardBuilder from four providers. injectMembers
 * pulls one value from each provider per call and writes it into the builder, passing three values
 * through the static helpers of two other injector classes and setting only the person field here.
 * Nothing is cached, so every call reads every provider again.
 */
package com.eltatra.android.ui.profile.builders;

import android.app.Activity;

import com.google.common.base.Optional;
import com.eltatra.android.ui.profile.ProfileVariant;
import com.eltatra.api.models.PersonProviderProfile;
import com.eltatra.api.models.PersonSummary;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ProviderHomeCardBuilder_MembersInjector implements MembersInjector<ProviderHomeCardBuilder> {
  private final Provider<PersonProviderProfile> providerProfileProvider;

  private final Provider<Activity> contextProvider;

  private final Provider<ProfileVariant> variantProvider;

  private final Provider<Optional<PersonSummary>> personProvider;

  public ProviderHomeCardBuilder_MembersInjector(Provider<PersonProviderProfile> providerProfileProvider,
      Provider<Activity> contextProvider, Provider<ProfileVariant> variantProvider,
      Provider<Optional<PersonSummary>> personProvider) {
    this.providerProfileProvider = providerProfileProvider;
    this.contextProvider = contextProvider;
    this.variantProvider = variantProvider;
    this.personProvider = personProvider;
  }

  /**
   * Only wraps the constructor; each call returns a new injector that holds the same four
   * providers.
   */
  public static MembersInjector<ProviderHomeCardBuilder> create(
      Provider<PersonProviderProfile> providerProfileProvider, Provider<Activity> contextProvider,
      Provider<ProfileVariant> variantProvider, Provider<Optional<PersonSummary>> personProvider) {
    return new ProviderHomeCardBuilder_MembersInjector(providerProfileProvider, contextProvider, variantProvider, personProvider);
  }

  @Override
  public void injectMembers(ProviderHomeCardBuilder instance) {
    // The profile and the activity are written through AttributeCardBuilderBase_MembersInjector,
    // and the variant through LocationSummaryCardBuilderBase_MembersInjector, so changes to how
    // those fields are stored belong in those classes.
    AttributeCardBuilderBase_MembersInjector.injectProviderProfile(instance, providerProfileProvider.get());
    AttributeCardBuilderBase_MembersInjector.injectContext(instance, contextProvider.get());
    LocationSummaryCardBuilderBase_MembersInjector.injectVariant(instance, variantProvider.get());
    // Providers are read in the order profile, context, variant, person; if one throws, the fields
    // before it are already set and the later ones keep their old values.
    injectPerson(instance, personProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.ProviderHomeCardBuilder.person")
  public static void injectPerson(ProviderHomeCardBuilder instance,
      Optional<PersonSummary> person) {
    // Plain assignment with no check: an absent person arrives as an empty Optional, while a null
    // argument would leave the field null.
    instance.person = person;
  }
}
