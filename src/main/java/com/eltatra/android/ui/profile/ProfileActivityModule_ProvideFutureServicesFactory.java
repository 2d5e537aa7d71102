/*
 * Supplies the list of future-service add-ons. get() reads the current person from personProvider
 * on each call and passes it to the module's provideFutureServices. The list therefore reflects
 * whatever person the module holds at that moment, and is empty before loading.
 * checkNotNullFromProvides rejects a null list, which the module never returns.
 */
package com.eltatra.android.ui.profile;

import com.google.common.base.Optional;
import com.eltatra.api.models.AddOn;
import com.eltatra.api.models.PersonSummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileActivityModule_ProvideFutureServicesFactory implements Factory<List<AddOn>> {
  private final ProfileActivityModule module;

  private final Provider<Optional<PersonSummary>> personProvider;

  public ProfileActivityModule_ProvideFutureServicesFactory(ProfileActivityModule module,
      Provider<Optional<PersonSummary>> personProvider) {
    this.module = module;
    this.personProvider = personProvider;
  }

  @Override
  public List<AddOn> get() {
    // The person is fetched anew on each get(), so a later load is picked up by the next call.
    return provideFutureServices(module, personProvider.get());
  }

  public static ProfileActivityModule_ProvideFutureServicesFactory create(
      ProfileActivityModule module, Provider<Optional<PersonSummary>> personProvider) {
    return new ProfileActivityModule_ProvideFutureServicesFactory(module, personProvider);
  }

  public static List<AddOn> provideFutureServices(ProfileActivityModule instance,
      Optional<PersonSummary> person) {
    return Preconditions.checkNotNullFromProvides(instance.provideFutureServices(person));
  }
}
