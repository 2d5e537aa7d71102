/*
 * Dagger factory for the module's data-client binding. Unlike the other factories here, it passes
 * the Provider objects themselves, not their values, to the module method. That method then calls
 * get on each provider while building the client. Each get therefore yields a new
 * AssignmentDataClient whose store, api, assignment client and formatter come from one read of
 * each provider.
 */
package com.eltatra.android.ui.assignment;

import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.api.Api;
import com.eltatra.api.AssignmentClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssignmentModule_ProvideAssignmentDataClientFactory implements Factory<AssignmentDataClient> {
  private final AssignmentModule module;

  private final Provider<AssignmentDataClient.Store> storeProvider;

  private final Provider<Api> apiProvider;

  private final Provider<AssignmentClient> clientProvider;

  private final Provider<PhoneNumberFormatter> formatterProvider;

  // Holds the module instance because the binding method is an instance method, not a static one.
  public AssignmentModule_ProvideAssignmentDataClientFactory(AssignmentModule module,
      Provider<AssignmentDataClient.Store> storeProvider, Provider<Api> apiProvider,
      Provider<AssignmentClient> clientProvider,
      Provider<PhoneNumberFormatter> formatterProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.apiProvider = apiProvider;
    this.clientProvider = clientProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public AssignmentDataClient get() {
    // Passes the providers unread; the reading happens inside
    // AssignmentModule.provideAssignmentDataClient.
    return provideAssignmentDataClient(module, storeProvider, apiProvider, clientProvider, formatterProvider);
  }

  public static AssignmentModule_ProvideAssignmentDataClientFactory create(AssignmentModule module,
      Provider<AssignmentDataClient.Store> storeProvider, Provider<Api> apiProvider,
      Provider<AssignmentClient> clientProvider,
      Provider<PhoneNumberFormatter> formatterProvider) {
    return new AssignmentModule_ProvideAssignmentDataClientFactory(module, storeProvider, apiProvider, clientProvider, formatterProvider);
  }

  public static AssignmentDataClient provideAssignmentDataClient(AssignmentModule instance,
      Provider<AssignmentDataClient.Store> data, Provider<Api> api,
      Provider<AssignmentClient> assignmentClient,
      Provider<PhoneNumberFormatter> phoneNumberFormatter) {
    // A null result from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAssignmentDataClient(data, api, assignmentClient, phoneNumberFormatter));
  }
}
