/*
 * Builds AssignmentDataClient instances for Dagger from four providers, calling each provider on
 * every get and passing the values to the constructor in declared order. The static create and
 * newInstance methods let callers build the factory, or the client itself, without holding a
 * factory instance.
 */
package com.eltatra.android.ui.assignment;

import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.api.Api;
import com.eltatra.api.AssignmentClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssignmentDataClient_Factory implements Factory<AssignmentDataClient> {
  private final Provider<AssignmentDataClient.Store> dataProvider;

  private final Provider<Api> apiProvider;

  private final Provider<AssignmentClient> assignmentClientProvider;

  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  public AssignmentDataClient_Factory(Provider<AssignmentDataClient.Store> dataProvider,
      Provider<Api> apiProvider, Provider<AssignmentClient> assignmentClientProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
    this.dataProvider = dataProvider;
    this.apiProvider = apiProvider;
    this.assignmentClientProvider = assignmentClientProvider;
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
  }

  @Override
  public AssignmentDataClient get() {
    // Each call builds a new client with its own isSending flag and refresh interval, so state
    // kept in one client is not shared with another.
    return newInstance(dataProvider.get(), apiProvider.get(), assignmentClientProvider.get(), phoneNumberFormatterProvider.get());
  }

  public static AssignmentDataClient_Factory create(
      Provider<AssignmentDataClient.Store> dataProvider, Provider<Api> apiProvider,
      Provider<AssignmentClient> assignmentClientProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
    return new AssignmentDataClient_Factory(dataProvider, apiProvider, assignmentClientProvider, phoneNumberFormatterProvider);
  }

  // Argument order matches the constructor: store, api, assignment client, phone formatter.
  public static AssignmentDataClient newInstance(AssignmentDataClient.Store data, Api api,
      AssignmentClient assignmentClient, PhoneNumberFormatter phoneNumberFormatter) {
    return new AssignmentDataClient(data, api, assignmentClient, phoneNumberFormatter);
  }
}
