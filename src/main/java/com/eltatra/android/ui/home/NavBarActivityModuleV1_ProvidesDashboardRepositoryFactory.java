/*
 * Builds DashboardRepository instances for Dagger from RoverData and UIDates, using the module's
 * providesDashboardRepository method. Each get() call takes current values from both providers and
 * calls the module again. Any reuse of one repository across injections must therefore come from
 * the module or the component's scoping. A null result throws.
 */
package com.eltatra.android.ui.home;

import com.eltatra.android.RoverData;
import com.eltatra.android.ui.dashboard.DashboardRepository;
import com.eltatra.android.utils.date.UIDates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class NavBarActivityModuleV1_ProvidesDashboardRepositoryFactory implements Factory<DashboardRepository> {
  private final NavBarActivityModuleV1 module;

  private final Provider<RoverData> roverDataProvider;

  private final Provider<UIDates> uiDatesProvider;

  public NavBarActivityModuleV1_ProvidesDashboardRepositoryFactory(
      NavBarActivityModuleV1 module, Provider<RoverData> roverDataProvider,
      Provider<UIDates> uiDatesProvider) {
    this.module = module;
    this.roverDataProvider = roverDataProvider;
    this.uiDatesProvider = uiDatesProvider;
  }

  @Override
  public DashboardRepository get() {
    // RoverData is requested before UIDates, matching the module method's parameter order.
    return providesDashboardRepository(module, roverDataProvider.get(), uiDatesProvider.get());
  }

  public static NavBarActivityModuleV1_ProvidesDashboardRepositoryFactory create(
      NavBarActivityModuleV1 module, javax.inject.Provider<RoverData> roverDataProvider,
      javax.inject.Provider<UIDates> uiDatesProvider) {
    return new NavBarActivityModuleV1_ProvidesDashboardRepositoryFactory(module, roverDataProvider, uiDatesProvider);
  }

  // Static form for callers that already hold both values; it applies the same null check as get.
  public static DashboardRepository providesDashboardRepository(NavBarActivityModuleV1 instance,
      RoverData roverData, UIDates uiDates) {
    return Preconditions.checkNotNullFromProvides(instance.providesDashboardRepository(roverData, uiDates));
  }
}
