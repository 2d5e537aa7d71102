/*
 * Creates a fully injected OwnerHomeCardBuilder on each get call. It builds the instance through
 * the package-private constructor, then sets the inherited profile and context and the inherited
 * variant. The class adds no fields of its own, so all of its setters come from the two base-class
 * injectors.
 */
package com.eltatra.android.ui.profile.builders;

import android.app.Activity;

import com.eltatra.android.ui.profile.ProfileVariant;
import com.eltatra.api.models.PersonProviderProfile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OwnerHomeCardBuilder_Factory implements Factory<OwnerHomeCardBuilder> {
  private final Provider<PersonProviderProfile> providerProfileProvider;

  private final Provider<Activity> contextProvider;

  private final Provider<ProfileVariant> variantProvider;

  public OwnerHomeCardBuilder_Factory(Provider<PersonProviderProfile> providerProfileProvider,
      Provider<Activity> contextProvider, Provider<ProfileVariant> variantProvider) {
    this.providerProfileProvider = providerProfileProvider;
    this.contextProvider = contextProvider;
    this.variantProvider = variantProvider;
  }

  @Override
  public OwnerHomeCardBuilder get() {
    // Each get returns a new builder, and the providers are asked for fresh values every time, in
    // superclass-then-subclass order.
    OwnerHomeCardBuilder instance = newInstance();
    AttributeCardBuilderBase_MembersInjector.injectProviderProfile(instance, providerProfileProvider.get());
    AttributeCardBuilderBase_MembersInjector.injectContext(instance, contextProvider.get());
    LocationSummaryCardBuilderBase_MembersInjector.injectVariant(instance, variantProvider.get());
    return instance;
  }

  public static OwnerHomeCardBuilder_Factory create(
      Provider<PersonProviderProfile> providerProfileProvider, Provider<Activity> contextProvider,
      Provider<ProfileVariant> variantProvider) {
    return new OwnerHomeCardBuilder_Factory(providerProfileProvider, contextProvider, variantProvider);
  }

  /**
   * Returns a builder with no fields set; it must be injected before use, because title reads the
   * context.
   */
  public static OwnerHomeCardBuilder newInstance() {
    return new OwnerHomeCardBuilder();
  }
}
