/*
 * Fills the injected fields of an existing AboutCardBuilder. The instance method injectMembers()
 * pulls one value from each of the five providers and passes it to a static setter, and the same
 * static setters are called directly by AboutCardBuilder_Factory after it constructs an instance.
 * The setters assign package-private fields, so this class has to sit in the same package as the
 * builder.
 */
package com.eltatra.android.ui.profile.builders;

import android.app.Activity;

import com.google.common.base.Optional;
import com.eltatra.android.config.Config;
import com.eltatra.android.ui.profile.ProfileVariant;
import com.eltatra.api.models.PersonProviderProfile;
import com.eltatra.api.models.PersonSummary;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AboutCardBuilder_MembersInjector implements MembersInjector<AboutCardBuilder> {
  /**
   * One provider per injected field; nothing is read from them until injectMembers() runs.
   */
  private final Provider<PersonProviderProfile> providerProfileProvider;
  private final Provider<Optional<PersonSummary>> personProvider;
  private final Provider<Activity> contextProvider;
  private final Provider<ProfileVariant> variantProvider;
  private final Provider<Config> configProvider;

  public AboutCardBuilder_MembersInjector(
      Provider<PersonProviderProfile> providerProfileProvider,
      Provider<Optional<PersonSummary>> personProvider,
      Provider<Activity> contextProvider,
      Provider<ProfileVariant> variantProvider,
      Provider<Config> configProvider) {
    this.providerProfileProvider = providerProfileProvider;
    this.personProvider = personProvider;
    this.contextProvider = contextProvider;
    this.variantProvider = variantProvider;
    this.configProvider = configProvider;
  }

  /**
   * Only wraps the providers; the injector holds no other state and can fill any number of
   * instances.
   */
  public static MembersInjector<AboutCardBuilder> create(
      Provider<PersonProviderProfile> providerProfileProvider,
      Provider<Optional<PersonSummary>> personProvider,
      Provider<Activity> contextProvider,
      Provider<ProfileVariant> variantProvider,
      Provider<Config> configProvider) {
    return new AboutCardBuilder_MembersInjector(
      providerProfileProvider, personProvider, contextProvider, variantProvider, configProvider);
  }

  @Override
  public void injectMembers(AboutCardBuilder instance) {
    // Writes providerProfile, person, context, variant and config in that order; a provider that
    // throws leaves the later fields unset.
    injectProviderProfile(instance, providerProfileProvider.get());
    injectPerson(instance, personProvider.get());
    injectContext(instance, contextProvider.get());
    injectVariant(instance, variantProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * The annotation records the full name of the field this setter writes.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.AboutCardBuilder.providerProfile")
  public static void injectProviderProfile(
      AboutCardBuilder instance, PersonProviderProfile providerProfile) {
    // Stores whatever the provider returned, including null, which the field's @Nullable permits.
    instance.providerProfile = providerProfile;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.AboutCardBuilder.person")
  public static void injectPerson(
      AboutCardBuilder instance, Optional<PersonSummary> person) {
    instance.person = person;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.AboutCardBuilder.context")
  public static void injectContext(AboutCardBuilder instance, Activity context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.AboutCardBuilder.variant")
  public static void injectVariant(AboutCardBuilder instance, ProfileVariant variant) {
    instance.variant = variant;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.builders.AboutCardBuilder.config")
  public static void injectConfig(AboutCardBuilder instance, Config config) {
    instance.config = config;
  }
}
