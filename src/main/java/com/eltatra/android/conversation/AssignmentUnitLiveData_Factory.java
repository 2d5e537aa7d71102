/*
 * Builds AssignmentUnitLiveData for Dagger by holding one provider per constructor argument and
 * resolving them only when get() is called. create() wraps the providers, and get() reads each one
 * once and hands the four values to newInstance. newInstance calls the constructor directly, so
 * every get() yields a new AssignmentUnitLiveData.
 */
package com.eltatra.android.conversation;

import com.eltatra.android.RoverData;
import com.eltatra.api.AssignmentClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AssignmentUnitLiveData_Factory implements Factory<AssignmentUnitLiveData> {
  /**
   * The URL arrives as a plain String provider, so its binding is told apart only by whatever
   * qualifier the graph uses, not by type.
   */
  private final Provider<String> _auUrlProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<AssignmentClient> clientProvider;

  private final Provider<ConvPushBroadcastReceiver> pushBRProvider;

  public AssignmentUnitLiveData_Factory(Provider<String> _auUrlProvider,
      Provider<RoverData> dataProvider, Provider<AssignmentClient> clientProvider,
      Provider<ConvPushBroadcastReceiver> pushBRProvider) {
    this._auUrlProvider = _auUrlProvider;
    this.dataProvider = dataProvider;
    this.clientProvider = clientProvider;
    this.pushBRProvider = pushBRProvider;
  }

  @Override
  public AssignmentUnitLiveData get() {
    // Providers are queried in parameter order (URL, data, client, receiver), and a new object is
    // built on each call even if a provider returns a shared instance.
    return newInstance(_auUrlProvider.get(), dataProvider.get(), clientProvider.get(), pushBRProvider.get());
  }

  public static AssignmentUnitLiveData_Factory create(Provider<String> _auUrlProvider,
      Provider<RoverData> dataProvider, Provider<AssignmentClient> clientProvider,
      Provider<ConvPushBroadcastReceiver> pushBRProvider) {
    return new AssignmentUnitLiveData_Factory(_auUrlProvider, dataProvider, clientProvider, pushBRProvider);
  }

  public static AssignmentUnitLiveData newInstance(String _auUrl, RoverData data,
      AssignmentClient client, ConvPushBroadcastReceiver pushBR) {
    return new AssignmentUnitLiveData(_auUrl, data, client, pushBR);
  }
}
