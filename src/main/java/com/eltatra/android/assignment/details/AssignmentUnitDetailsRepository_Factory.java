/*
 * Supplies AssignmentUnitDetailsRepository instances for Dagger. On each get(), it resolves its
 * AssignmentRetrofitClient provider and hands the client to the repository constructor through
 * newInstance.
 */
package com.eltatra.android.assignment.details;

import com.eltatra.api.assignment.AssignmentRetrofitClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssignmentUnitDetailsRepository_Factory implements Factory<AssignmentUnitDetailsRepository> {
  private final Provider<AssignmentRetrofitClient> clientProvider;

  public AssignmentUnitDetailsRepository_Factory(
      Provider<AssignmentRetrofitClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public AssignmentUnitDetailsRepository get() {
    // Builds a new repository per call. The client it wraps may be the same object across calls,
    // depending on how that binding is scoped.
    return newInstance(clientProvider.get());
  }

  public static AssignmentUnitDetailsRepository_Factory create(
      Provider<AssignmentRetrofitClient> clientProvider) {
    return new AssignmentUnitDetailsRepository_Factory(clientProvider);
  }

  public static AssignmentUnitDetailsRepository newInstance(AssignmentRetrofitClient client) {
    return new AssignmentUnitDetailsRepository(client);
  }
}
