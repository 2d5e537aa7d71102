/*
 * Creates a fully injected ProviderHomeCardBuilder on each get call. The builder inherits the
 * profile, Activity context and variant from two base classes and adds its own Optional person.
 * get therefore builds the instance, applies the base-class setters, and then calls the class's
 * own injectPerson. The providers stay unresolved until get runs.
 */
package com.eltatra.android.ui.profile.builders;

import android.app.Activity;

import com.google.common.base.Optional;
import com.eltatra.android.ui.profile.ProfileVariant;
import com.eltatra.api.models.PersonProviderProfile;
import com.eltatra.api.models.PersonSummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProviderHomeCardBuilder_Factory implements Factory<ProviderHomeCardBuilder> {
  private final Provider<PersonProviderProfile> providerProfileProvider;

  private final Provider<Activity> contextProvider;

  private final Provider<ProfileVariant> variantProvider;

  private final Provider<Optional<PersonSummary>> personProvider;

  public ProviderHomeCardBuilder_Factory(Provider<PersonProviderProfile> providerProfileProvider,
      Provider<Activity> contextProvider, Provider<ProfileVariant> variantProvider,
      Provider<Optional<PersonSummary>> personProvider) {
    this.providerProfileProvider = providerProfileProvider;
    this.contextProvider = contextProvider;
    this.variantProvider = variantProvider;
    this.personProvider = personProvider;
  }

  @Override
  public ProviderHomeCardBuilder get() {
    ProviderHomeCardBuilder instance = newInstance();
    // Superclass fields come first and person comes last. title depends on both context and
    // person, so all four must be set before the card is shown.
    AttributeCardBuilderBase_MembersInjector.injectProviderProfile(instance, providerProfileProvider.get());
    AttributeCardBuilderBase_MembersInjector.injectContext(instance, contextProvider.get());
    LocationSummaryCardBuilderBase_MembersInjector.injectVariant(instance, variantProvider.get());
    ProviderHomeCardBuilder_MembersInjector.injectPerson(instance, personProvider.get());
    return instance;
  }

  public static ProviderHomeCardBuilder_Factory create(
      Provider<PersonProviderProfile> providerProfileProvider, Provider<Activity> contextProvider,
      Provider<ProfileVariant> variantProvider,
      Provider<Optional<PersonSummary>> personProvider) {
    return new ProviderHomeCardBuilder_Factory(providerProfileProvider, contextProvider, variantProvider, personProvider);
  }

  /**
   * Returns a builder with every field null; the package-private constructor can be reached here
   * because this factory shares its package.
   */
  public static ProviderHomeCardBuilder newInstance() {
    return new ProviderHomeCardBuilder();
  }
}
