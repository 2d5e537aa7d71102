/*
 * Builds the AssignmentUnitLiveData by resolving four dependencies from their Providers and
 * passing them, with the module, to providesAssignmentUnitLD. The Providers stay unresolved until
 * get() runs, so no dependency is created just by constructing this factory. A second get()
 * resolves all four again and calls the module again.
 */
package com.eltatra.android.ui.dashboard;

import com.eltatra.android.RoverData;
import com.eltatra.android.conversation.AssignmentUnitLiveData;
import com.eltatra.android.conversation.ConvPushBroadcastReceiver;
import com.eltatra.api.AssignmentClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DashboardActivityModule_ProvidesAssignmentUnitLDFactory implements Factory<AssignmentUnitLiveData> {
  private final DashboardActivityModule module;

  /**
   * Supplies the String passed to the module as convUrlArg; which String that is depends on the
   * binding wired into this Provider.
   */
  private final Provider<String> convUrlArgProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<AssignmentClient> clientProvider;

  private final Provider<ConvPushBroadcastReceiver> pbrProvider;

  public DashboardActivityModule_ProvidesAssignmentUnitLDFactory(DashboardActivityModule module,
      Provider<String> convUrlArgProvider, Provider<RoverData> dataProvider,
      Provider<AssignmentClient> clientProvider,
      Provider<ConvPushBroadcastReceiver> pbrProvider) {
    this.module = module;
    this.convUrlArgProvider = convUrlArgProvider;
    this.dataProvider = dataProvider;
    this.clientProvider = clientProvider;
    this.pbrProvider = pbrProvider;
  }

  @Override
  public AssignmentUnitLiveData get() {
    // Java evaluates arguments left to right, so the Providers are queried in the order URL
    // argument, RoverData, AssignmentClient, ConvPushBroadcastReceiver. If one throws, the later
    // ones are not called and the module method does not run.
    return providesAssignmentUnitLD(module, convUrlArgProvider.get(), dataProvider.get(), clientProvider.get(), pbrProvider.get());
  }

  public static DashboardActivityModule_ProvidesAssignmentUnitLDFactory create(
      DashboardActivityModule module, Provider<String> convUrlArgProvider,
      Provider<RoverData> dataProvider, Provider<AssignmentClient> clientProvider,
      Provider<ConvPushBroadcastReceiver> pbrProvider) {
    return new DashboardActivityModule_ProvidesAssignmentUnitLDFactory(module, convUrlArgProvider, dataProvider, clientProvider, pbrProvider);
  }

  public static AssignmentUnitLiveData providesAssignmentUnitLD(DashboardActivityModule instance,
      String convUrlArg, RoverData data, AssignmentClient client,
      ConvPushBroadcastReceiver pbr) {
    // Null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAssignmentUnitLD(convUrlArg, data, client, pbr));
  }
}
