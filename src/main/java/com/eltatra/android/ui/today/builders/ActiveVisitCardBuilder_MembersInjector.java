/*
 * Fills the seven injectable fields of an ActiveVisitCardBuilder from providers supplied at
 * construction. The providers are only stored when the injector is built; injectMembers later asks
 * each one for a value and passes it to a matching static setter that assigns one field directly,
 * in a fixed order. The apiKey field is the exception: it receives its provider unresolved, so the
 * builder decides when to read the key. The static setters can also be called on their own to set
 * a single field.
 */
package com.eltatra.android.ui.today.builders;

import com.eltatra.android.config.Config;
import com.eltatra.android.location.LocationHistory;
import com.eltatra.android.location.LocationModel;
import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.models.ApiKey;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ActiveVisitCardBuilder_MembersInjector implements MembersInjector<ActiveVisitCardBuilder> {
  /**
   * Providers are held, not resolved, so building the injector creates none of the builder's
   * dependencies; each one is requested only when injectMembers runs.
   */
  private final Provider<ServiceDeliveryDataClient> clientProvider;

  private final Provider<LocationHistory> historyProvider;

  private final Provider<Config> configProvider;

  /**
   * Never has get() called here; the provider object itself is what the builder's apiKey field
   * ends up holding.
   */
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<ConversionUtils> conversionUtilsProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  public ActiveVisitCardBuilder_MembersInjector(
      Provider<ServiceDeliveryDataClient> clientProvider,
      Provider<LocationHistory> historyProvider,
      Provider<Config> configProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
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

  /**
   * Static factory that forwards to the constructor and exposes only the MembersInjector
   * interface.
   */
  public static MembersInjector<ActiveVisitCardBuilder> create(
      Provider<ServiceDeliveryDataClient> clientProvider,
      Provider<LocationHistory> historyProvider,
      Provider<Config> configProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    return new ActiveVisitCardBuilder_MembersInjector(clientProvider, historyProvider, configProvider, apiKeyProvider, conversionUtilsProvider, locationModelProvider, roverSchedulersProvider);
  }

  @Override
  public void injectMembers(ActiveVisitCardBuilder instance) {
    injectClient(instance, clientProvider.get());
    injectHistory(instance, historyProvider.get());
    injectConfig(instance, configProvider.get());
    // Passes the provider, not a value, matching the Provider<ApiKey> type of the builder's apiKey
    // field.
    injectApiKey(instance, apiKeyProvider);
    injectConversionUtils(instance, conversionUtilsProvider.get());
    injectLocationModel(instance, locationModelProvider.get());
    injectRoverSchedulers(instance, roverSchedulersProvider.get());
  }

  /**
   * The annotation records which field this setter writes; the plain assignment compiles only
   * because that field is visible from this package.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.today.builders.ActiveVisitCardBuilder.client")
  public static void injectClient(ActiveVisitCardBuilder instance, ServiceDeliveryDataClient client) {
    instance.client = client;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.today.builders.ActiveVisitCardBuilder.history")
  public static void injectHistory(ActiveVisitCardBuilder instance, LocationHistory history) {
    instance.history = history;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.today.builders.ActiveVisitCardBuilder.config")
  public static void injectConfig(ActiveVisitCardBuilder instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.today.builders.ActiveVisitCardBuilder.apiKey")
  public static void injectApiKey(ActiveVisitCardBuilder instance, Provider<ApiKey> apiKey) {
    instance.apiKey = apiKey;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.today.builders.ActiveVisitCardBuilder.conversionUtils")
  public static void injectConversionUtils(ActiveVisitCardBuilder instance,
      ConversionUtils conversionUtils) {
    instance.conversionUtils = conversionUtils;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.today.builders.ActiveVisitCardBuilder.locationModel")
  public static void injectLocationModel(ActiveVisitCardBuilder instance,
      LocationModel locationModel) {
    instance.locationModel = locationModel;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.today.builders.ActiveVisitCardBuilder.roverSchedulers")
  public static void injectRoverSchedulers(ActiveVisitCardBuilder instance,
      RoverSchedulers roverSchedulers) {
    instance.roverSchedulers = roverSchedulers;
  }
}
