/*
 * Injects an OwnerHomeCardBuilder that already exists and sets the same three fields as its
 * factory: the provider profile and Activity context from AttributeCardBuilderBase, and the
 * ProfileVariant from LocationSummaryCardBuilderBase. It has no fields of its own, so it only
 * delegates to the base-class setters.
 */
package com.eltatra.android.ui.profile.builders;

import android.app.Activity;

import com.eltatra.android.ui.profile.ProfileVariant;
import com.eltatra.api.models.PersonProviderProfile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class OwnerHomeCardBuilder_MembersInjector implements MembersInjector<OwnerHomeCardBuilder> {
  private final Provider<PersonProviderProfile> providerProfileProvider;

  private final Provider<Activity> contextProvider;

  private final Provider<ProfileVariant> variantProvider;

  public OwnerHomeCardBuilder_MembersInjector(
      Provider<PersonProviderProfile> providerProfileProvider, Provider<Activity> contextProvider,
      Provider<ProfileVariant> variantProvider) {
    this.providerProfileProvider = providerProfileProvider;
    this.contextProvider = contextProvider;
    this.variantProvider = variantProvider;
  }

  public static MembersInjector<OwnerHomeCardBuilder> create(
      Provider<PersonProviderProfile> providerProfileProvider, Provider<Activity> contextProvider,
      Provider<ProfileVariant> variantProvider) {
    return new OwnerHomeCardBuilder_MembersInjector(providerProfileProvider, contextProvider, variantProvider);
  }

  @Override
  public void injectMembers(OwnerHomeCardBuilder instance) {
    // The order matches the factory, so a builder filled by either path ends in the same state.
    AttributeCardBuilderBase_MembersInjector.injectProviderProfile(instance, providerProfileProvider.get());
    AttributeCardBuilderBase_MembersInjector.injectContext(instance, contextProvider.get());
    LocationSummaryCardBuilderBase_MembersInjector.injectVariant(instance, variantProvider.get());
  }
}
