/*
 * Produces AssignmentAboutCardBuilder instances for the injection graph: get() calls the
 * no-argument constructor and then writes person, providerProfile, context and variant through the
 * static setters of AssignmentAboutCardBuilder_MembersInjector. Each call to get() queries all
 * four providers again.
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
public final class AssignmentAboutCardBuilder_Factory implements Factory<AssignmentAboutCardBuilder> {
  private final Provider<Optional<PersonSummary>> personProvider;

  private final Provider<PersonProviderProfile> providerProfileProvider;

  private final Provider<Activity> contextProvider;

  private final Provider<ProfileVariant> variantProvider;

  public AssignmentAboutCardBuilder_Factory(
      Provider<Optional<PersonSummary>> personProvider,
      Provider<PersonProviderProfile> providerProfileProvider,
      Provider<Activity> contextProvider,
      Provider<ProfileVariant> variantProvider) {
    this.personProvider = personProvider;
    this.providerProfileProvider = providerProfileProvider;
    this.contextProvider = contextProvider;
    this.variantProvider = variantProvider;
  }

  @Override
  public AssignmentAboutCardBuilder get() {
    // A bare builder; its methods read the injected fields, so it is unusable until the four
    // setters below have run.
    AssignmentAboutCardBuilder instance = newInstance();
    AssignmentAboutCardBuilder_MembersInjector.injectPerson(instance, personProvider.get());
    // The provider may return null here; the builder's enabled() checks for that before the field
    // is read.
    AssignmentAboutCardBuilder_MembersInjector.injectProviderProfile(instance, providerProfileProvider.get());
    AssignmentAboutCardBuilder_MembersInjector.injectContext(instance, contextProvider.get());
    AssignmentAboutCardBuilder_MembersInjector.injectVariant(instance, variantProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is created or queried until get().
   */
  public static AssignmentAboutCardBuilder_Factory create(
      Provider<Optional<PersonSummary>> personProvider,
      Provider<PersonProviderProfile> providerProfileProvider,
      Provider<Activity> contextProvider,
      Provider<ProfileVariant> variantProvider) {
    return new AssignmentAboutCardBuilder_Factory(
        personProvider,
        providerProfileProvider,
        contextProvider,
        variantProvider);
  }

  /**
   * Returns an uninjected builder whose fields must be supplied before use.
   */
  public static AssignmentAboutCardBuilder newInstance() {
    return new AssignmentAboutCardBuilder();
  }
}
