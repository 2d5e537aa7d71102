/*
 * Creates ActiveVisitCardBuilder instances for the injector. get() calls the no-argument
 * constructor, then sets each injected field from its provider through
 * ActiveVisitCardBuilder_MembersInjector. Every dependency is resolved with get() on each call
 * except apiKey, whose Provider itself is injected so that the builder reads the key only when it
 * builds a walk row.
 */
package com.eltatra.android.ui.today.builders;

import com.eltatra.android.config.Config;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.location.LocationModel;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActiveVisitCardBuilder_Factory implements Factory<ActiveVisitCardBuilder> {
  // There is one provider for each injected field of the builder, and each is kept for use on
  // every get() call.
  private final Provider<ServiceDeliveryDataClient> clientProvider;

  private final Provider<LocationHistory> historyProvider;

  private final Provider<Config> configProvider;

  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<ConversionUtils> conversionUtilsProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  public ActiveVisitCardBuilder_Factory(Provider<ServiceDeliveryDataClient> clientProvider,
      Provider<LocationHistory> historyProvider, Provider<Config> configProvider,
      Provider<ApiKey> apiKeyProvider, Provider<ConversionUtils> conversionUtilsProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    this.clientProvider = clientProvider;
    this.historyProvider = historyProvider;
    this.configProvider = configProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.locationModelProvider = locationModelProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
  }

  @Override
  public ActiveVisitCardBuilder get() {
    ActiveVisitCardBuilder instance = newInstance();
    ActiveVisitCardBuilder_MembersInjector.injectClient(instance, clientProvider.get());
    ActiveVisitCardBuilder_MembersInjector.injectHistory(instance, historyProvider.get());
    ActiveVisitCardBuilder_MembersInjector.injectConfig(instance, configProvider.get());
    // The Provider is passed instead of its value, to match the builder's Provider<ApiKey> field.
    ActiveVisitCardBuilder_MembersInjector.injectApiKey(instance, apiKeyProvider);
    ActiveVisitCardBuilder_MembersInjector.injectConversionUtils(instance, conversionUtilsProvider.get());
    ActiveVisitCardBuilder_MembersInjector.injectLocationModel(instance, locationModelProvider.get());
    ActiveVisitCardBuilder_MembersInjector.injectRoverSchedulers(instance, roverSchedulersProvider.get());
    return instance;
  }

  // A static form of the constructor that takes the same seven providers in the same order.
  public static ActiveVisitCardBuilder_Factory create(
      Provider<ServiceDeliveryDataClient> clientProvider,
      Provider<LocationHistory> historyProvider, Provider<Config> configProvider,
      Provider<ApiKey> apiKeyProvider, Provider<ConversionUtils> conversionUtilsProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    return new ActiveVisitCardBuilder_Factory(clientProvider, historyProvider, configProvider, apiKeyProvider, conversionUtilsProvider, locationModelProvider, roverSchedulersProvider);
  }

  // Only constructs the builder; its fields stay unset until the inject calls run, as they do in
  // get().
  public static ActiveVisitCardBuilder newInstance() {
    return new ActiveVisitCardBuilder();
  }
}
