/*
 * Sets the person field of an existing ProfileVariant from a provider. injectMembers delegates to
 * the static injectPerson, which the variant factory also calls directly.
 */
package com.eltatra.android.ui.profile;

import com.google.common.base.Optional;
import com.eltatra.api.models.PersonSummary;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileVariant_MembersInjector implements MembersInjector<ProfileVariant> {
  private final Provider<Optional<PersonSummary>> personProvider;

  public ProfileVariant_MembersInjector(Provider<Optional<PersonSummary>> personProvider) {
    this.personProvider = personProvider;
  }

  public static MembersInjector<ProfileVariant> create(
      Provider<Optional<PersonSummary>> personProvider) {
    return new ProfileVariant_MembersInjector(personProvider);
  }

  @Override
  public void injectMembers(ProfileVariant instance) {

    // Queries the provider on every call, so injecting twice replaces person with a possibly new
    // value.
    injectPerson(instance, personProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.profile.ProfileVariant.person")
  public static void injectPerson(ProfileVariant instance, Optional<PersonSummary> person) {
    instance.person = person;
  }
}
