/*
 * Fills the injected fields of a PreSearchTimePlaceFragment. Two providers serve fields set
 * through BaseRoverFragment_MembersInjector, and five serve the fragment's own location,
 * RoverData, date and experiment fields, each written by a static setter here. The constructor
 * only keeps the seven providers; injectMembers resolves them one by one in constructor order and
 * assigns each result, so all seven fields are set once it returns and none before it runs.
 */
package com.eltatra.android.search.presearch;

import com.eltatra.android.RoverData;
import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.location.LocationProvider;
import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PreSearchTimePlaceFragment_MembersInjector implements MembersInjector<PreSearchTimePlaceFragment> {
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  /**
   * Holds a Provider of LocationProvider; its resolved value, not the provider, ends up in the
   * fragment's locationProvider field.
   */
  private final Provider<LocationProvider> locationProvider;

  private final Provider<LocationRequester> locationRequesterProvider;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<ExperimentClient> experimentClientProvider;

  /**
   * Nothing is resolved here; each of the seven dependencies is first requested inside
   * injectMembers.
   */
  public PreSearchTimePlaceFragment_MembersInjector(
      Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<LocationProvider> locationProvider,
      Provider<LocationRequester> locationRequesterProvider,
      Provider<RoverData> roverDataProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.locationProvider = locationProvider;
    this.locationRequesterProvider = locationRequesterProvider;
    this.roverDataProvider = roverDataProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.experimentClientProvider = experimentClientProvider;
  }

  @Override
  public void injectMembers(PreSearchTimePlaceFragment instance) {
    // Fields handled by BaseRoverFragment_MembersInjector are set before the fragment's own; a
    // provider that throws part way leaves every later field unset.
    BaseRoverFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    // Unlike PreSearchPetQuestionFragment_MembersInjector, every provider here is resolved with
    // get() before assignment, so the fragment receives finished objects and holds no Provider.
    injectLocationProvider(instance, locationProvider.get());
    injectLocationRequester(instance, locationRequesterProvider.get());
    injectRoverData(instance, roverDataProvider.get());
    injectUiDates(instance, uiDatesProvider.get());
    // ExperimentClient goes to a field of this fragment; PreSearchActivity_MembersInjector instead
    // sets its ExperimentClient through BaseRoverActivity_MembersInjector.
    injectExperimentClient(instance, experimentClientProvider.get());
  }

  /**
   * Returns the injector as the MembersInjector interface, passing the seven providers on
   * unchanged and in order.
   */
  public static MembersInjector<PreSearchTimePlaceFragment> create(
      Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<LocationProvider> locationProvider,
      Provider<LocationRequester> locationRequesterProvider,
      Provider<RoverData> roverDataProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<ExperimentClient> experimentClientProvider) {
    return new PreSearchTimePlaceFragment_MembersInjector(schedulersProvider, loginHelperProvider, locationProvider, locationRequesterProvider, roverDataProvider, uiDatesProvider, experimentClientProvider);
  }

  /**
   * Each static setter below assigns its argument directly, with no null check, to a field that
   * must be reachable from this package and non-final.
   */
  @InjectedFieldSignature("com.eltatra.android.search.presearch.PreSearchTimePlaceFragment.locationProvider")
  public static void injectLocationProvider(PreSearchTimePlaceFragment instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  @InjectedFieldSignature("com.eltatra.android.search.presearch.PreSearchTimePlaceFragment.locationRequester")
  public static void injectLocationRequester(PreSearchTimePlaceFragment instance,
      LocationRequester locationRequester) {
    instance.locationRequester = locationRequester;
  }

  @InjectedFieldSignature("com.eltatra.android.search.presearch.PreSearchTimePlaceFragment.roverData")
  public static void injectRoverData(PreSearchTimePlaceFragment instance, RoverData roverData) {
    instance.roverData = roverData;
  }

  @InjectedFieldSignature("com.eltatra.android.search.presearch.PreSearchTimePlaceFragment.uiDates")
  public static void injectUiDates(PreSearchTimePlaceFragment instance, UIDates uiDates) {
    instance.uiDates = uiDates;
  }

  @InjectedFieldSignature("com.eltatra.android.search.presearch.PreSearchTimePlaceFragment.experimentClient")
  public static void injectExperimentClient(PreSearchTimePlaceFragment instance,
      ExperimentClient experimentClient) {
    instance.experimentClient = experimentClient;
  }
}
