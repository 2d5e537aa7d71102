/*
 * Creates fully populated AboutCardBuilder instances for the dependency-injection graph. get()
 * builds a bare object through the no-argument constructor, then asks each of the five providers
 * for a value and writes it into the matching field through AboutCardBuilder_MembersInjector. Each
 * get() call queries every provider again, so whether instances share values depends on how those
 * providers are scoped.
 */
package com.eltatra.android.ui.profile.builders;

import android.app.Activity;

import com.google.common.base.Optional;
import com.eltatra.android.config.Config;
import com.eltatra.android.ui.profile.ProfileVariant;
import com.eltatra.api.models.PersonProviderProfile;
import com.eltatra.api.models.PersonSummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AboutCardBuilder_Factory implements Factory<AboutCardBuilder> {
  private final Provider<PersonProviderProfile> providerProfileProvider;

  private final Provider<Optional<PersonSummary>> personProvider;

  private final Provider<Activity> contextProvider;

  private final Provider<ProfileVariant> variantProvider;

  private final Provider<Config> configProvider;

  public AboutCardBuilder_Factory(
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

  @Override
  public AboutCardBuilder get() {
    // Fields stay null until the inject calls below run, so the builder must not be used between
    // these steps.
    AboutCardBuilder instance = newInstance();
    AboutCardBuilder_MembersInjector.injectProviderProfile(instance, providerProfileProvider.get());
    AboutCardBuilder_MembersInjector.injectPerson(instance, personProvider.get());
    AboutCardBuilder_MembersInjector.injectContext(instance, contextProvider.get());
    AboutCardBuilder_MembersInjector.injectVariant(instance, variantProvider.get());
    AboutCardBuilder_MembersInjector.injectConfig(instance, configProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the five providers; no provider is queried until get().
   */
  public static AboutCardBuilder_Factory create(
      Provider<PersonProviderProfile> providerProfileProvider,
      Provider<Optional<PersonSummary>> personProvider,
      Provider<Activity> contextProvider,
      Provider<ProfileVariant> variantProvider,
      Provider<Config> configProvider) {
    return new AboutCardBuilder_Factory(
        providerProfileProvider,
        personProvider,
        contextProvider,
        variantProvider,
        configProvider);
  }

  /**
   * Returns a builder with no fields set; its members must be injected before any of its methods
   * run.
   */
  public static AboutCardBuilder newInstance() {
    return new AboutCardBuilder();
  }
}
