/*
 * Injects the provider profile and the activity into an existing AttributeCardBuilderBase, reading
 * each provider once per injectMembers() call and writing the fields through two static setters.
 * The setters assign the fields directly, so this class must stay in the builder's package.
 */
package com.eltatra.android.ui.profile.builders;

import android.app.Activity;

import com.eltatra.api.models.PersonProviderProfile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AttributeCardBuilderBase_MembersInjector
    implements MembersInjector<AttributeCardBuilderBase> {
  private final Provider<PersonProviderProfile> providerProfileProvider;
  private final Provider<Activity> contextProvider;

  /**
   * Holds both providers unread; no value is fetched at construction.
   */
  public AttributeCardBuilderBase_MembersInjector(
      Provider<PersonProviderProfile> providerProfileProvider,
      Provider<Activity> contextProvider) {
    this.providerProfileProvider = providerProfileProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AttributeCardBuilderBase> create(
      Provider<PersonProviderProfile> providerProfileProvider,
      Provider<Activity> contextProvider) {
    return new AttributeCardBuilderBase_MembersInjector(providerProfileProvider, contextProvider);
  }

  @Override
  public void injectMembers(AttributeCardBuilderBase instance) {
    // providerProfile is written before context, so a failing first provider leaves context
    // unassigned.
    injectProviderProfile(instance, providerProfileProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * The annotation's string names the field that the setter below writes.
   */
  @InjectedFieldSignature(
      "com.eltatra.android.ui.profile.builders.AttributeCardBuilderBase.providerProfile")
  public static void injectProviderProfile(
      AttributeCardBuilderBase instance, PersonProviderProfile providerProfile) {
    instance.providerProfile = providerProfile;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.AttributeCardBuilderBase.context")
  public static void injectContext(AttributeCardBuilderBase instance, Activity context) {
    instance.context = context;
  }
}
