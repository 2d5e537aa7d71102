/*
 * Fills the injected fields of an existing LocationSummaryCardBuilderBase instance: first the
 * provider profile and Activity context it inherits from AttributeCardBuilderBase, then its own
 * ProfileVariant. The inherited fields are set through AttributeCardBuilderBase_MembersInjector,
 * so only the variant setter lives here. Subclass factories and injectors call that setter
 * directly.
 */
package com.eltatra.android.ui.profile.builders;

import android.app.Activity;

import com.eltatra.android.ui.profile.ProfileVariant;
import com.eltatra.api.models.PersonProviderProfile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LocationSummaryCardBuilderBase_MembersInjector implements MembersInjector<LocationSummaryCardBuilderBase> {
  private final Provider<PersonProviderProfile> providerProfileProvider;

  private final Provider<Activity> contextProvider;

  private final Provider<ProfileVariant> variantProvider;

  public LocationSummaryCardBuilderBase_MembersInjector(
      Provider<PersonProviderProfile> providerProfileProvider, Provider<Activity> contextProvider,
      Provider<ProfileVariant> variantProvider) {
    this.providerProfileProvider = providerProfileProvider;
    this.contextProvider = contextProvider;
    this.variantProvider = variantProvider;
  }

  public static MembersInjector<LocationSummaryCardBuilderBase> create(
      Provider<PersonProviderProfile> providerProfileProvider, Provider<Activity> contextProvider,
      Provider<ProfileVariant> variantProvider) {
    return new LocationSummaryCardBuilderBase_MembersInjector(providerProfileProvider, contextProvider, variantProvider);
  }

  @Override
  public void injectMembers(LocationSummaryCardBuilderBase instance) {
    // Inherited fields are set before the class's own field, following superclass-first order.
    // Each provider is asked for a value once per call.
    AttributeCardBuilderBase_MembersInjector.injectProviderProfile(instance, providerProfileProvider.get());
    AttributeCardBuilderBase_MembersInjector.injectContext(instance, contextProvider.get());
    injectVariant(instance, variantProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.LocationSummaryCardBuilderBase.variant")
  public static void injectVariant(LocationSummaryCardBuilderBase instance,
      ProfileVariant variant) {
    instance.variant = variant;
  }
}
