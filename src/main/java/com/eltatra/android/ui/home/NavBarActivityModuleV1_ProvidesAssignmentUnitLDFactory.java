/*
 * Produces AssignmentUnitLiveData for Dagger by passing a string argument, RoverData, an
 * AssignmentClient and a ConvPushBroadcastReceiver to the module's providesAssignmentUnitLD
 * method. On each call, get() reads all four providers in that order before the module method
 * runs. A null result from the module raises an exception instead of being injected. The string
 * comes from a plain Provider<String>, so the component's binding decides which string is used.
 */
package com.eltatra.android.ui.home;

import com.eltatra.android.RoverData;
import com.eltatra.android.conversation.AssignmentUnitLiveData;
import com.eltatra.android.conversation.ConvPushBroadcastReceiver;
import com.eltatra.api.AssignmentClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class NavBarActivityModuleV1_ProvidesAssignmentUnitLDFactory implements Factory<AssignmentUnitLiveData> {
  private final NavBarActivityModuleV1 module;

  // Supplies the string passed as convUrlArg; it is read again on every get().
  private final Provider<String> convUrlArgProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<AssignmentClient> clientProvider;

  private final Provider<ConvPushBroadcastReceiver> pbrProvider;

  public NavBarActivityModuleV1_ProvidesAssignmentUnitLDFactory(NavBarActivityModuleV1 module,
      Provider<String> convUrlArgProvider, Provider<RoverData> dataProvider,
      Provider<AssignmentClient> clientProvider, Provider<ConvPushBroadcastReceiver> pbrProvider) {
    this.module = module;
    this.convUrlArgProvider = convUrlArgProvider;
    this.dataProvider = dataProvider;
    this.clientProvider = clientProvider;
    this.pbrProvider = pbrProvider;
  }

  @Override
  public AssignmentUnitLiveData get() {
    // Each call pulls fresh values and calls the module again. Any sharing of one LiveData between
    // injections depends on the module or the component's scoping.
    return providesAssignmentUnitLD(module, convUrlArgProvider.get(), dataProvider.get(), clientProvider.get(), pbrProvider.get());
  }

  public static NavBarActivityModuleV1_ProvidesAssignmentUnitLDFactory create(
      NavBarActivityModuleV1 module, javax.inject.Provider<String> convUrlArgProvider,
      javax.inject.Provider<RoverData> dataProvider,
      javax.inject.Provider<AssignmentClient> clientProvider,
      javax.inject.Provider<ConvPushBroadcastReceiver> pbrProvider) {
    return new NavBarActivityModuleV1_ProvidesAssignmentUnitLDFactory(module, convUrlArgProvider, dataProvider, clientProvider, pbrProvider);
  }

  // Static form for callers that already hold all four values; it applies the same null check as
  // get.
  public static AssignmentUnitLiveData providesAssignmentUnitLD(NavBarActivityModuleV1 instance,
      String convUrlArg, RoverData data, AssignmentClient client, ConvPushBroadcastReceiver pbr) {
    return Preconditions.checkNotNullFromProvides(instance.providesAssignmentUnitLD(convUrlArg, data, client, pbr));
  }
}
