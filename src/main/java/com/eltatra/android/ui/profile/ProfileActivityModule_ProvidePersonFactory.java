/*
 * Supplies the Optional person by delegating to the module's providePerson. get() returns the
 * Optional stored in the module at call time, absent before loading. checkNotNullFromProvides
 * throws only if the Optional itself is null, not when it is absent.
 */
package com.eltatra.android.ui.profile;

import com.google.common.base.Optional;
import com.eltatra.api.models.PersonSummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileActivityModule_ProvidePersonFactory implements Factory<Optional<PersonSummary>> {
  private final ProfileActivityModule module;

  public ProfileActivityModule_ProvidePersonFactory(ProfileActivityModule module) {
    this.module = module;
  }

  @Override
  public Optional<PersonSummary> get() {
    return providePerson(module);
  }

  public static ProfileActivityModule_ProvidePersonFactory create(ProfileActivityModule module) {
    return new ProfileActivityModule_ProvidePersonFactory(module);
  }

  public static Optional<PersonSummary> providePerson(ProfileActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePerson());
  }
}
