/*
 * Creates AssignmentSettingsManager instances from two providers. get asks each provider for a
 * value on every call and passes both values to newInstance, which calls the constructor directly.
 * create only wraps the two providers in a new factory.
 */
package com.eltatra.android.ui.assignment.settings;

import com.eltatra.android.RoverData;
import com.eltatra.api.assignment.settings.AssignmentSettingsClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AssignmentSettingsManager_Factory implements Factory<AssignmentSettingsManager> {
  private final Provider<AssignmentSettingsClient> assignmentSettingsClientProvider;

  private final Provider<RoverData> roverDataProvider;

  public AssignmentSettingsManager_Factory(
      Provider<AssignmentSettingsClient> assignmentSettingsClientProvider,
      Provider<RoverData> roverDataProvider) {
    this.assignmentSettingsClientProvider = assignmentSettingsClientProvider;
    this.roverDataProvider = roverDataProvider;
  }

  @Override
  public AssignmentSettingsManager get() {
    // Values are fetched when get is called, not when the factory is built, so each provider's own
    // scoping decides whether instances are shared.
    return newInstance(
        assignmentSettingsClientProvider.get(), roverDataProvider.get());
  }

  public static AssignmentSettingsManager_Factory create(
      Provider<AssignmentSettingsClient> assignmentSettingsClientProvider,
      Provider<RoverData> roverDataProvider) {
    return new AssignmentSettingsManager_Factory(assignmentSettingsClientProvider, roverDataProvider);
  }

  /** Proxies {@link AssignmentSettingsManager#AssignmentSettingsManager(AssignmentSettingsClient, RoverData)}. */
  public static AssignmentSettingsManager newInstance(
      AssignmentSettingsClient assignmentSettingsClient, RoverData roverData) {
    return new AssignmentSettingsManager(assignmentSettingsClient, roverData);
  }
}
