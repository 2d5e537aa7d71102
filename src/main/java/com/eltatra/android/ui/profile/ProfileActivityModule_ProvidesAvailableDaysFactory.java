/*
 * Supplies the Task<AvailabilityCalendar> for the profile screen by drawing an ApiKey, an
 * AvailabilityDataClient and the Optional<PersonSummary> from their providers and passing all
 * three to ProfileActivityModule.providesAvailableDays. The factory keeps only the module and the
 * three providers; each get() reads fresh values from them and asks the module for another task,
 * so nothing is reused between calls in this class.
 */
package com.eltatra.android.ui.profile;

import bolts.Task;

import com.google.common.base.Optional;
import com.eltatra.api.AvailabilityDataClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.calendar.AvailabilityCalendar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileActivityModule_ProvidesAvailableDaysFactory implements Factory<Task<AvailabilityCalendar>> {
  private final ProfileActivityModule module;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<AvailabilityDataClient> availabilityClientProvider;

  private final Provider<Optional<PersonSummary>> personProvider;

  public ProfileActivityModule_ProvidesAvailableDaysFactory(ProfileActivityModule module,
      Provider<ApiKey> apiKeyProvider,
      Provider<AvailabilityDataClient> availabilityClientProvider,
      Provider<Optional<PersonSummary>> personProvider) {
    this.module = module;
    this.apiKeyProvider = apiKeyProvider;
    this.availabilityClientProvider = availabilityClientProvider;
    this.personProvider = personProvider;
  }

  @Override
  public Task<AvailabilityCalendar> get() {
    // The providers are read in argument order, apiKey first and person last; if one throws, the
    // later ones are not read and the module is never called.
    return providesAvailableDays(module, apiKeyProvider.get(), availabilityClientProvider.get(), personProvider.get());
  }

  public static ProfileActivityModule_ProvidesAvailableDaysFactory create(
      ProfileActivityModule module, Provider<ApiKey> apiKeyProvider,
      Provider<AvailabilityDataClient> availabilityClientProvider,
      Provider<Optional<PersonSummary>> personProvider) {
    return new ProfileActivityModule_ProvidesAvailableDaysFactory(module, apiKeyProvider, availabilityClientProvider, personProvider);
  }

  public static Task<AvailabilityCalendar> providesAvailableDays(ProfileActivityModule instance,
      ApiKey apiKey, AvailabilityDataClient availabilityClient, Optional<PersonSummary> person) {
    // Only the Task itself is checked for null: a null task throws NullPointerException, while a
    // task that later fails or finishes with no calendar passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesAvailableDays(apiKey, availabilityClient, person));
  }
}
