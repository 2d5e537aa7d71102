/*
 * Dagger factory for ConsolidatedServiceSelectionAdapter. It holds two providers, one for the
 * presenter and one for the experiment client. Each get() call asks both for a value and
 * constructs a fresh adapter through newInstance, so the adapter is never cached here. create()
 * wraps existing providers in a factory, and newInstance() skips providers when a component
 * already holds both dependencies.
 */
package com.eltatra.android.ui.serviceselection;

import com.eltatra.android.tracking.ExperimentClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConsolidatedServiceSelectionAdapter_Factory
    implements Factory<ConsolidatedServiceSelectionAdapter> {
  private final Provider<ConsolidatedServicesPresenter> consolidatedServicesPresenterProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  public ConsolidatedServiceSelectionAdapter_Factory(
      Provider<ConsolidatedServicesPresenter> consolidatedServicesPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    this.consolidatedServicesPresenterProvider = consolidatedServicesPresenterProvider;
    this.experimentClientProvider = experimentClientProvider;
  }

  @Override
  public ConsolidatedServiceSelectionAdapter get() {
    // Providers are read in constructor-argument order: presenter first, then experiment client.
    return newInstance(
        consolidatedServicesPresenterProvider.get(), experimentClientProvider.get());
  }

  public static ConsolidatedServiceSelectionAdapter_Factory create(
      Provider<ConsolidatedServicesPresenter> consolidatedServicesPresenterProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    return new ConsolidatedServiceSelectionAdapter_Factory(
        consolidatedServicesPresenterProvider, experimentClientProvider);
  }

  public static ConsolidatedServiceSelectionAdapter newInstance(
      ConsolidatedServicesPresenter consolidatedServicesPresenter,
      ExperimentClient experimentClient) {
    return new ConsolidatedServiceSelectionAdapter(
        consolidatedServicesPresenter, experimentClient);
  }
}
