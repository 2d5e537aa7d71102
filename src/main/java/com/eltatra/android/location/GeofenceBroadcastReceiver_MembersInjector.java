/*
 * Fills the four @Inject fields of GeofenceBroadcastReceiver from providers. The providers are
 * stored once, but each value is fetched from its provider only when injectMembers runs. It then
 * hands each value to a static setter that writes the field directly. The setters write fields
 * rather than calling methods. deeplinkParser has package access, so this class must stay in the
 * receiver's package for that assignment to compile.
 */
package com.eltatra.android.location;

import com.eltatra.android.RoverData;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.api.Client;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class GeofenceBroadcastReceiver_MembersInjector implements MembersInjector<GeofenceBroadcastReceiver> {
  private final Provider<RoverData> dataProvider;

  private final Provider<DeeplinkParser> deeplinkParserProvider;

  private final Provider<Client> clientProvider;

  private final Provider<GeofenceShortTermMemory> memoryProvider;

  /**
   * Holds providers rather than values, so each injection takes whatever the providers return at
   * that moment.
   */
  public GeofenceBroadcastReceiver_MembersInjector(Provider<RoverData> dataProvider,
      Provider<DeeplinkParser> deeplinkParserProvider, Provider<Client> clientProvider,
      Provider<GeofenceShortTermMemory> memoryProvider) {
    this.dataProvider = dataProvider;
    this.deeplinkParserProvider = deeplinkParserProvider;
    this.clientProvider = clientProvider;
    this.memoryProvider = memoryProvider;
  }

  public static MembersInjector<GeofenceBroadcastReceiver> create(
      Provider<RoverData> dataProvider, Provider<DeeplinkParser> deeplinkParserProvider,
      Provider<Client> clientProvider, Provider<GeofenceShortTermMemory> memoryProvider) {
    return new GeofenceBroadcastReceiver_MembersInjector(dataProvider, deeplinkParserProvider, clientProvider, memoryProvider);
  }

  /**
   * Sets the fields in the order data, deeplinkParser, client, memory. Each value comes from a
   * fresh provider get() call on every injection of an instance.
   */
  @Override
  public void injectMembers(GeofenceBroadcastReceiver instance) {
    injectData(instance, dataProvider.get());
    injectDeeplinkParser(instance, deeplinkParserProvider.get());
    injectClient(instance, clientProvider.get());
    injectMemory(instance, memoryProvider.get());
  }

  /**
   * The signature string names the field this setter writes and has to match the field's fully
   * qualified name.
   */
  @InjectedFieldSignature("com.eltatra.android.location.GeofenceBroadcastReceiver.data")
  public static void injectData(GeofenceBroadcastReceiver instance, RoverData data) {
    instance.data = data;
  }

  @InjectedFieldSignature("com.eltatra.android.location.GeofenceBroadcastReceiver.deeplinkParser")
  public static void injectDeeplinkParser(GeofenceBroadcastReceiver instance,
      DeeplinkParser deeplinkParser) {
    instance.deeplinkParser = deeplinkParser;
  }

  @InjectedFieldSignature("com.eltatra.android.location.GeofenceBroadcastReceiver.client")
  public static void injectClient(GeofenceBroadcastReceiver instance, Client client) {
    instance.client = client;
  }

  /**
   * The memory field receives whatever GeofenceShortTermMemory the provider returns. Whether
   * repeated injections share one instance, and therefore its set of active geofences, depends on
   * that provider.
   */
  @InjectedFieldSignature("com.eltatra.android.location.GeofenceBroadcastReceiver.memory")
  public static void injectMemory(GeofenceBroadcastReceiver instance,
      GeofenceShortTermMemory memory) {
    instance.memory = memory;
  }
}
