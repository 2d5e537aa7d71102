/*
 * Supplies AssignmentSettingsClient objects to Dagger. get() reads an AssignmentSettingsApi from
 * the held provider and passes it to newInstance, which constructs a fresh client each time.
 */
package com.eltatra.api.assignment.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AssignmentSettingsClient_Factory implements Factory<AssignmentSettingsClient> {
  private final Provider<AssignmentSettingsApi> apiProvider;

  public AssignmentSettingsClient_Factory(Provider<AssignmentSettingsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AssignmentSettingsClient get() {
    return newInstance(apiProvider.get());
  }

  /**
   * create only wraps the provider, so no api is requested until get() runs.
   */
  public static AssignmentSettingsClient_Factory create(
      Provider<AssignmentSettingsApi> apiProvider) {
    return new AssignmentSettingsClient_Factory(apiProvider);
  }

  public static AssignmentSettingsClient newInstance(AssignmentSettingsApi api) {
    return new AssignmentSettingsClient(api);
  }
}
