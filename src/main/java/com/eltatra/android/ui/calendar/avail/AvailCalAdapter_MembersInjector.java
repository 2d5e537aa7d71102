/*
 * Fills the adapter's experimentClient field from a provider. create wraps the provider in an
 * injector, and injectMembers takes one value from it per call and stores it through
 * injectExperimentClient.
 */
package com.eltatra.android.ui.calendar.avail;

import com.eltatra.android.tracking.ExperimentClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AvailCalAdapter_MembersInjector implements MembersInjector<AvailCalAdapter> {
  private final Provider<ExperimentClient> experimentClientProvider;

  public AvailCalAdapter_MembersInjector(Provider<ExperimentClient> experimentClientProvider) {
    this.experimentClientProvider = experimentClientProvider;
  }

  public static MembersInjector<AvailCalAdapter> create(
      Provider<ExperimentClient> experimentClientProvider) {
    return new AvailCalAdapter_MembersInjector(experimentClientProvider);
  }

  @Override
  public void injectMembers(AvailCalAdapter instance) {
    injectExperimentClient(instance, experimentClientProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.calendar.avail.AvailCalAdapter.experimentClient")
  public static void injectExperimentClient(AvailCalAdapter instance,
      ExperimentClient experimentClient) {
    // Assigns the package-visible field directly, so the adapter needs no setter.
    instance.experimentClient = experimentClient;
  }
}
