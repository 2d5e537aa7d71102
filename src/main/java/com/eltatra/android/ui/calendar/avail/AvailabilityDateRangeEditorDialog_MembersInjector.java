/*
 * Fills the client, apiKey and uiDates fields of an AvailabilityDateRangeEditorDialog from Dagger
 * providers. injectMembers assigns all three in one pass. It takes values from the client and
 * uiDates providers but stores the ApiKey provider itself, to match the field's Provider<ApiKey>
 * type. The static inject methods each set a single field to a value the caller already has.
 */
package com.eltatra.android.ui.calendar.avail;

import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.AvailabilityDataClient;
import com.eltatra.api.models.ApiKey;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AvailabilityDateRangeEditorDialog_MembersInjector implements MembersInjector<AvailabilityDateRangeEditorDialog> {
  private final Provider<AvailabilityDataClient> clientProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<UIDates> uiDatesProvider;

  public AvailabilityDateRangeEditorDialog_MembersInjector(
      Provider<AvailabilityDataClient> clientProvider, Provider<ApiKey> apiKeyProvider,
      Provider<UIDates> uiDatesProvider) {
    this.clientProvider = clientProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.uiDatesProvider = uiDatesProvider;
  }

  /**
   * Same as calling the constructor, with a new injector on every call.
   */
  public static MembersInjector<AvailabilityDateRangeEditorDialog> create(
      Provider<AvailabilityDataClient> clientProvider, Provider<ApiKey> apiKeyProvider,
      Provider<UIDates> uiDatesProvider) {
    return new AvailabilityDateRangeEditorDialog_MembersInjector(clientProvider, apiKeyProvider, uiDatesProvider);
  }

  @Override
  public void injectMembers(AvailabilityDateRangeEditorDialog instance) {
    // Providers are asked for values at each injectMembers call, not when the injector is built.
    instance.client = clientProvider.get();
    // The key is not fetched here. The dialog resolves it by calling get on this provider.
    instance.apiKey = apiKeyProvider;
    instance.uiDates = uiDatesProvider.get();
  }

  @InjectedFieldSignature("com.eltatra.android.ui.calendar.avail.AvailabilityDateRangeEditorDialog.client")
  public static void injectClient(AvailabilityDateRangeEditorDialog instance,
      AvailabilityDataClient client) {
    instance.client = client;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.calendar.avail.AvailabilityDateRangeEditorDialog.apiKey")
  public static void injectApiKey(AvailabilityDateRangeEditorDialog instance,
      Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.calendar.avail.AvailabilityDateRangeEditorDialog.uiDates")
  public static void injectUiDates(AvailabilityDateRangeEditorDialog instance, UIDates uiDates) {
    instance.uiDates = uiDates;
  }
}
