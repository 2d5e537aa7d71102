/*
 * Adapts providesAssignmentUnitLD to a Factory. get() takes one value from each of its four
 * providers and passes them, with the module, to the module method. That method builds a new
 * AssignmentUnitLiveData on each call, so this class itself reuses nothing.
 * checkNotNullFromProvides turns a null return into a NullPointerException at this point rather
 * than at the injection site.
 */
package com.eltatra.android.ui.conversation;

import com.eltatra.android.RoverData;
import com.eltatra.android.conversation.AssignmentUnitLiveData;
import com.eltatra.android.conversation.ConvPushBroadcastReceiver;
import com.eltatra.api.AssignmentClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ConversationActivityModule_ProvidesAssignmentUnitLDFactory implements Factory<AssignmentUnitLiveData> {
  private final ConversationActivityModule module;

  /**
   * Supplies the "auUrlArg" string, which may be null; the field keeps the module parameter's
   * name.
   */
  private final Provider<String> convUrlArgProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<AssignmentClient> clientProvider;

  private final Provider<ConvPushBroadcastReceiver> pbrProvider;

  public ConversationActivityModule_ProvidesAssignmentUnitLDFactory(ConversationActivityModule module,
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
    // Providers are read in the module method's parameter order. A null URL from the first
    // provider is passed on unchanged, because only the result is null-checked.
    return providesAssignmentUnitLD(module, convUrlArgProvider.get(), dataProvider.get(), clientProvider.get(), pbrProvider.get());
  }

  public static ConversationActivityModule_ProvidesAssignmentUnitLDFactory create(
      ConversationActivityModule module, Provider<String> convUrlArgProvider,
      Provider<RoverData> dataProvider, Provider<AssignmentClient> clientProvider,
      Provider<ConvPushBroadcastReceiver> pbrProvider) {
    return new ConversationActivityModule_ProvidesAssignmentUnitLDFactory(module, convUrlArgProvider, dataProvider, clientProvider, pbrProvider);
  }

  public static AssignmentUnitLiveData providesAssignmentUnitLD(ConversationActivityModule instance,
      String convUrlArg, RoverData data, AssignmentClient client, ConvPushBroadcastReceiver pbr) {
    return Preconditions.checkNotNullFromProvides(instance.providesAssignmentUnitLD(convUrlArg, data, client, pbr));
  }
}
