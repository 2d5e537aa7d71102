/*
 * Sets the experimentClient field on a NavBarPetPresenter that already exists. injectMembers
 * fetches a client from the stored provider and passes it to the static setter.
 * NavBarPetPresenter_Factory calls that setter directly, right after construction.
 */
package com.eltatra.android.ui.home.navbarpets;

import com.eltatra.android.tracking.ExperimentClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NavBarPetPresenter_MembersInjector implements MembersInjector<NavBarPetPresenter> {
  private final Provider<ExperimentClient> experimentClientProvider;

  public NavBarPetPresenter_MembersInjector(Provider<ExperimentClient> experimentClientProvider) {
    this.experimentClientProvider = experimentClientProvider;
  }

  public static MembersInjector<NavBarPetPresenter> create(
      Provider<ExperimentClient> experimentClientProvider) {
    return new NavBarPetPresenter_MembersInjector(experimentClientProvider);
  }

  @Override
  public void injectMembers(NavBarPetPresenter instance) {
    // Calls the provider once per presenter injected. Calling this again replaces the field with a
    // newly provided value.
    injectExperimentClient(instance, experimentClientProvider.get());
  }

  /**
   * The annotation names the one field this setter writes. Since the field is assigned from this
   * class, it cannot be private.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.home.navbarpets.NavBarPetPresenter.experimentClient")
  public static void injectExperimentClient(NavBarPetPresenter instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }
}
