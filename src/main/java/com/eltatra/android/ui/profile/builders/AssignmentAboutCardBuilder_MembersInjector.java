/*
 * Injects the four fields of an existing AssignmentAboutCardBuilder. injectMembers() reads each
 * provider once and passes the value to a static setter, and AssignmentAboutCardBuilder_Factory
 * calls the same setters after constructing an instance. The setters assign package-private fields
 * directly, which ties this class to the builder's package.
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
public final class AssignmentAboutCardBuilder_MembersInjector
    implements MembersInjector<AssignmentAboutCardBuilder> {
  /**
   * The providers are held, not read, until injectMembers() runs.
   */
  private final Provider<Optional<PersonSummary>> personProvider;
  private final Provider<PersonProviderProfile> providerProfileProvider;
  private final Provider<Activity> contextProvider;
  private final Provider<ProfileVariant> variantProvider;

  public AssignmentAboutCardBuilder_MembersInjector(
      Provider<Optional<PersonSummary>> personProvider,
      Provider<PersonProviderProfile> providerProfileProvider,
      Provider<Activity> contextProvider,
      Provider<ProfileVariant> variantProvider) {
    this.personProvider = personProvider;
    this.providerProfileProvider = providerProfileProvider;
    this.contextProvider = contextProvider;
    this.variantProvider = variantProvider;
  }

  /**
   * Static wrapper around the constructor; the injector keeps no per-instance state and can fill
   * any number of builders.
   */
  public static MembersInjector<AssignmentAboutCardBuilder> create(
      Provider<Optional<PersonSummary>> personProvider,
      Provider<PersonProviderProfile> providerProfileProvider,
      Provider<Activity> contextProvider,
      Provider<ProfileVariant> variantProvider) {
    return new AssignmentAboutCardBuilder_MembersInjector(
      personProvider, providerProfileProvider, contextProvider, variantProvider);
  }

  @Override
  public void injectMembers(AssignmentAboutCardBuilder instance) {
    // Order is person, providerProfile, context, variant; if a provider throws, the fields after
    // it keep their previous values.
    injectPerson(instance, personProvider.get());
    injectProviderProfile(instance, providerProfileProvider.get());
    injectContext(instance, contextProvider.get());
    injectVariant(instance, variantProvider.get());
  }

  /**
   * The annotation names the field that this setter writes.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.AssignmentAboutCardBuilder.person")
  public static void injectPerson(
      AssignmentAboutCardBuilder instance, Optional<PersonSummary> person) {
    instance.person = person;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.AssignmentAboutCardBuilder.providerProfile")
  public static void injectProviderProfile(
      AssignmentAboutCardBuilder instance, PersonProviderProfile providerProfile) {
    // Accepts null, which the builder's enabled() checks for before reading the walking-experience
    // text.
    instance.providerProfile = providerProfile;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.AssignmentAboutCardBuilder.context")
  public static void injectContext(AssignmentAboutCardBuilder instance, Activity context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.AssignmentAboutCardBuilder.variant")
  public static void injectVariant(AssignmentAboutCardBuilder instance, ProfileVariant variant) {
    instance.variant = variant;
  }
}
