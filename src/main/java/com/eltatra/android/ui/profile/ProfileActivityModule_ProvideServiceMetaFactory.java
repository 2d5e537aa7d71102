/*
 * Supplies a ServiceMeta to Dagger by reading the current Optional<PersonSummary> from its
 * provider and passing it to ProfileActivityModule.provideServiceMeta. Each get() reads the person
 * again and calls the module again, with nothing cached in this class.
 */
package com.eltatra.android.ui.profile;

import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.ServiceMeta;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileActivityModule_ProvideServiceMetaFactory implements Factory<ServiceMeta> {
  private final ProfileActivityModule module;

  private final Provider<Optional<PersonSummary>> personProvider;

  public ProfileActivityModule_ProvideServiceMetaFactory(ProfileActivityModule module,
      Provider<Optional<PersonSummary>> personProvider) {
    this.module = module;
    this.personProvider = personProvider;
  }

  @Override
  @Nullable
  public ServiceMeta get() {
    return provideServiceMeta(module, personProvider.get());
  }

  public static ProfileActivityModule_ProvideServiceMetaFactory create(ProfileActivityModule module,
      Provider<Optional<PersonSummary>> personProvider) {
    return new ProfileActivityModule_ProvideServiceMetaFactory(module, personProvider);
  }

  @Nullable
  public static ServiceMeta provideServiceMeta(ProfileActivityModule instance,
      Optional<PersonSummary> person) {
    // The module's result is not passed through Preconditions, unlike the neighbouring providers,
    // so a null ServiceMeta reaches the caller unchanged, as the @Nullable marks.
    return instance.provideServiceMeta(person);
  }
}
