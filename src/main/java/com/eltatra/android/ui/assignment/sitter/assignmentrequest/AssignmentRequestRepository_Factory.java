/*
 * Supplies AssignmentRequestRepository instances built around an AssignmentRetrofitClient. get()
 * resolves the client provider once per call and passes the result to newInstance, so each call
 * yields a new repository holding whatever client the provider returns.
 */
package com.eltatra.android.ui.assignment.sitter.assignmentrequest;

import com.eltatra.api.assignment.AssignmentRetrofitClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssignmentRequestRepository_Factory implements Factory<AssignmentRequestRepository> {
  private final Provider<AssignmentRetrofitClient> clientProvider;

  public AssignmentRequestRepository_Factory(Provider<AssignmentRetrofitClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public AssignmentRequestRepository get() {
    return newInstance(clientProvider.get());
  }

  public static AssignmentRequestRepository_Factory create(
      Provider<AssignmentRetrofitClient> clientProvider) {
    return new AssignmentRequestRepository_Factory(clientProvider);
  }

  // Can be used without any provider when a client is already at hand.
  public static AssignmentRequestRepository newInstance(AssignmentRetrofitClient client) {
    return new AssignmentRequestRepository(client);
  }
}
