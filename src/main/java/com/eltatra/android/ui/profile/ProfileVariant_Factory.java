/*
 * Builds a ProfileVariant by calling its constructor with the activity and then injecting the
 * person field, creating a new variant on each get().
 */
package com.eltatra.android.ui.profile;

import com.google.common.base.Optional;
import com.eltatra.api.models.PersonSummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileVariant_Factory implements Factory<ProfileVariant> {
  private final Provider<ProfileActivity> activityProvider;

  private final Provider<Optional<PersonSummary>> personProvider;

  public ProfileVariant_Factory(Provider<ProfileActivity> activityProvider,
      Provider<Optional<PersonSummary>> personProvider) {
    this.activityProvider = activityProvider;
    this.personProvider = personProvider;
  }

  @Override
  public ProfileVariant get() {
    // The constructor reads the activity's intent before person is set, so person is still null
    // while it runs.
    ProfileVariant instance = newInstance(activityProvider.get());
    // Fills person the same way ProfileVariant_MembersInjector does, by reusing its static setter.
    ProfileVariant_MembersInjector.injectPerson(instance, personProvider.get());
    return instance;
  }

  public static ProfileVariant_Factory create(Provider<ProfileActivity> activityProvider,
      Provider<Optional<PersonSummary>> personProvider) {
    return new ProfileVariant_Factory(activityProvider, personProvider);
  }

  public static ProfileVariant newInstance(ProfileActivity activity) {
    return new ProfileVariant(activity);
  }
}
