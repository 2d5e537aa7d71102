/*
 * Supplies the person's provider profile, which may be null. get() reads the current person from
 * personProvider and passes it to the module's providePersonProviderProfile. Because the binding
 * is marked nullable, the static method returns the module's result without a null check.
 * Consumers receive null before loading or when the person has no provider profile.
 */
package com.eltatra.android.ui.profile;

import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.eltatra.api.models.PersonProviderProfile;
import com.eltatra.api.models.PersonSummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileActivityModule_ProvidePersonProviderProfileFactory implements Factory<PersonProviderProfile> {
  private final ProfileActivityModule module;

  private final Provider<Optional<PersonSummary>> personProvider;

  public ProfileActivityModule_ProvidePersonProviderProfileFactory(ProfileActivityModule module,
      Provider<Optional<PersonSummary>> personProvider) {
    this.module = module;
    this.personProvider = personProvider;
  }

  @Override
  @Nullable
  public PersonProviderProfile get() {
    return providePersonProviderProfile(module, personProvider.get());
  }

  public static ProfileActivityModule_ProvidePersonProviderProfileFactory create(
      ProfileActivityModule module, Provider<Optional<PersonSummary>> personProvider) {
    return new ProfileActivityModule_ProvidePersonProviderProfileFactory(module, personProvider);
  }

  @Nullable
  public static PersonProviderProfile providePersonProviderProfile(ProfileActivityModule instance,
      Optional<PersonSummary> person) {
    // No null check here, unlike the non-nullable bindings, so null passes through to the
    // consumer.
    return instance.providePersonProviderProfile(person);
  }
}
