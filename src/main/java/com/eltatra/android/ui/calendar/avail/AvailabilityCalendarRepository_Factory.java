/*
 * Dagger-generated factory for AvailabilityCalendarRepository that wires the calendar client, the
 * base-URL client, the user client and the schedulers into it. get() resolves four of the five
 * stored providers and passes them, with the unresolved ApiKey provider, to newInstance, which
 * only calls the repository constructor.
 */
package com.eltatra.android.ui.calendar.avail;

import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.calendar.AvailabilityCalendarClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.profile.UserClient;
import com.eltatra.api.urls.BaseUrlsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AvailabilityCalendarRepository_Factory implements Factory<AvailabilityCalendarRepository> {
  private final Provider<AvailabilityCalendarClient> calendarClientProvider;

  private final Provider<BaseUrlsClient> baseUrlsClientProvider;

  private final Provider<UserClient> userClientProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  /**
   * Kept as a Provider all the way into the repository, so the repository receives the provider
   * rather than a key value fixed by this factory.
   */
  private final Provider<ApiKey> apiKeyProvider;

  public AvailabilityCalendarRepository_Factory(
      Provider<AvailabilityCalendarClient> calendarClientProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider, Provider<UserClient> userClientProvider,
      Provider<RoverSchedulers> schedulersProvider, Provider<ApiKey> apiKeyProvider) {
    this.calendarClientProvider = calendarClientProvider;
    this.baseUrlsClientProvider = baseUrlsClientProvider;
    this.userClientProvider = userClientProvider;
    this.schedulersProvider = schedulersProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public AvailabilityCalendarRepository get() {
    // Builds a new repository on every call; the four providers are resolved here, in argument
    // order.
    return newInstance(calendarClientProvider.get(), baseUrlsClientProvider.get(), userClientProvider.get(), schedulersProvider.get(), apiKeyProvider);
  }

  public static AvailabilityCalendarRepository_Factory create(
      Provider<AvailabilityCalendarClient> calendarClientProvider,
      Provider<BaseUrlsClient> baseUrlsClientProvider, Provider<UserClient> userClientProvider,
      Provider<RoverSchedulers> schedulersProvider, Provider<ApiKey> apiKeyProvider) {
    // create() only wraps the providers; no dependency is resolved until get() is called.
    return new AvailabilityCalendarRepository_Factory(calendarClientProvider, baseUrlsClientProvider, userClientProvider, schedulersProvider, apiKeyProvider);
  }

  public static AvailabilityCalendarRepository newInstance(
      AvailabilityCalendarClient calendarClient, BaseUrlsClient baseUrlsClient,
      UserClient userClient, RoverSchedulers schedulers, Provider<ApiKey> apiKeyProvider) {
    return new AvailabilityCalendarRepository(calendarClient, baseUrlsClient, userClient, schedulers, apiKeyProvider);
  }
}
