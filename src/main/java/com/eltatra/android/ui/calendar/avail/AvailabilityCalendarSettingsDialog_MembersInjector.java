/*
 * Fills the injected fields of an AvailabilityCalendarSettingsDialog from four Dagger providers.
 * The constructor and create only store the providers. injectMembers then assigns every field in
 * one pass. For the client, presenter and schedulers it pulls a value at injection time. For the
 * ApiKey it hands over the provider itself, so the dialog resolves the key only when it calls get.
 * The static inject methods each set one field to a value the caller already holds.
 */
package com.eltatra.android.ui.calendar.avail;

import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.AvailabilityDataClient;
import com.eltatra.api.models.ApiKey;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AvailabilityCalendarSettingsDialog_MembersInjector implements MembersInjector<AvailabilityCalendarSettingsDialog> {
  /**
   * The providers are kept unchanged and nothing is fetched from them until injectMembers runs.
   */
  private final Provider<AvailabilityDataClient> clientProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<AvailabilityCalendarSettingsPresenter> availabilityCalendarSettingsPresenterProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  public AvailabilityCalendarSettingsDialog_MembersInjector(
      Provider<AvailabilityDataClient> clientProvider, Provider<ApiKey> apiKeyProvider,
      Provider<AvailabilityCalendarSettingsPresenter> availabilityCalendarSettingsPresenterProvider,
      Provider<RoverSchedulers> schedulersProvider) {
    this.clientProvider = clientProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.availabilityCalendarSettingsPresenterProvider = availabilityCalendarSettingsPresenterProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Works like the constructor and builds a new injector on every call.
   */
  public static MembersInjector<AvailabilityCalendarSettingsDialog> create(
      Provider<AvailabilityDataClient> clientProvider, Provider<ApiKey> apiKeyProvider,
      Provider<AvailabilityCalendarSettingsPresenter> availabilityCalendarSettingsPresenterProvider,
      Provider<RoverSchedulers> schedulersProvider) {
    return new AvailabilityCalendarSettingsDialog_MembersInjector(clientProvider, apiKeyProvider, availabilityCalendarSettingsPresenterProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(AvailabilityCalendarSettingsDialog instance) {
    // Each injectMembers call asks the providers again. Whether the dialog gets a new or a shared
    // instance depends on how each provider is scoped.
    instance.client = clientProvider.get();
    // The field is typed Provider<ApiKey>, so the provider is stored rather than a key, and no key
    // is looked up here.
    instance.apiKey = apiKeyProvider;
    instance.availabilityCalendarSettingsPresenter = availabilityCalendarSettingsPresenterProvider.get();
    instance.schedulers = schedulersProvider.get();
  }

  /**
   * Writes only the client field. The annotation names the exact field this method sets.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.calendar.avail.AvailabilityCalendarSettingsDialog.client")
  public static void injectClient(AvailabilityCalendarSettingsDialog instance,
      AvailabilityDataClient client) {
    instance.client = client;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.calendar.avail.AvailabilityCalendarSettingsDialog.apiKey")
  public static void injectApiKey(AvailabilityCalendarSettingsDialog instance,
      Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.calendar.avail.AvailabilityCalendarSettingsDialog.availabilityCalendarSettingsPresenter")
  public static void injectAvailabilityCalendarSettingsPresenter(
      AvailabilityCalendarSettingsDialog instance,
      AvailabilityCalendarSettingsPresenter availabilityCalendarSettingsPresenter) {
    instance.availabilityCalendarSettingsPresenter = availabilityCalendarSettingsPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.calendar.avail.AvailabilityCalendarSettingsDialog.schedulers")
  public static void injectSchedulers(AvailabilityCalendarSettingsDialog instance,
      RoverSchedulers schedulers) {
    instance.schedulers = schedulers;
  }
}
