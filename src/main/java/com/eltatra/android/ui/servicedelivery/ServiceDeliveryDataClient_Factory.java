/*
 * Constructs ServiceDeliveryDataClient objects for Dagger from nine dependencies, holding one
 * Provider per constructor argument. The providers are stored at construction and resolved only
 * inside get(), which pulls a value from each in constructor order and passes them to newInstance.
 * newInstance calls the constructor directly, so this factory keeps no instance between calls and
 * every get() yields a new client. Whether two clients share a Context, repository or other
 * dependency depends only on what the individual providers return.
 */
package com.eltatra.android.ui.servicedelivery;

import android.content.Context;

import com.eltatra.android.RoverData;
import com.eltatra.android.location.LocationRequester;
import com.eltatra.android.storage.repositories.TodayDashboardRepository;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.utils.NetworkConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ServiceDeliveryDataClient_Factory implements Factory<ServiceDeliveryDataClient> {
  /**
   * Each provider is held unresolved; whether repeated get() calls see the same object depends on
   * that provider's own scoping, not on this factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ServiceDeliveryClient> clientProvider;

  private final Provider<RoverData> dataProvider;

  /**
   * Typed as the nested LocationClient, so whatever Dagger binds to that type is what reaches the
   * client's location parameter.
   */
  private final Provider<ServiceDeliveryDataClient.LocationClient> locationProvider;

  private final Provider<NetworkConnection> networkProvider;

  private final Provider<ActiveVisitRepository> repositoryProvider;

  private final Provider<LocationRequester> locationRequesterProvider;

  private final Provider<ActiveVisitNotificationManager> notificationManagerProvider;

  private final Provider<TodayDashboardRepository> todayDashboardRepositoryProvider;

  public ServiceDeliveryDataClient_Factory(
      Provider<Context> contextProvider,
      Provider<ServiceDeliveryClient> clientProvider,
      Provider<RoverData> dataProvider,
      Provider<ServiceDeliveryDataClient.LocationClient> locationProvider,
      Provider<NetworkConnection> networkProvider,
      Provider<ActiveVisitRepository> repositoryProvider,
      Provider<LocationRequester> locationRequesterProvider,
      Provider<ActiveVisitNotificationManager> notificationManagerProvider,
      Provider<TodayDashboardRepository> todayDashboardRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.dataProvider = dataProvider;
    this.locationProvider = locationProvider;
    this.networkProvider = networkProvider;
    this.repositoryProvider = repositoryProvider;
    this.locationRequesterProvider = locationRequesterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.todayDashboardRepositoryProvider = todayDashboardRepositoryProvider;
  }

  /**
   * Resolves all nine providers on every call, in constructor parameter order; an exception from
   * any provider propagates and no client is built.
   */
  @Override
  public ServiceDeliveryDataClient get() {
    return newInstance(
        contextProvider.get(),
        clientProvider.get(),
        dataProvider.get(),
        locationProvider.get(),
        networkProvider.get(),
        repositoryProvider.get(),
        locationRequesterProvider.get(),
        notificationManagerProvider.get(),
        todayDashboardRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get() is called on
   * the returned factory.
   */
  public static ServiceDeliveryDataClient_Factory create(
      Provider<Context> contextProvider,
      Provider<ServiceDeliveryClient> clientProvider,
      Provider<RoverData> dataProvider,
      Provider<ServiceDeliveryDataClient.LocationClient> locationProvider,
      Provider<NetworkConnection> networkProvider,
      Provider<ActiveVisitRepository> repositoryProvider,
      Provider<LocationRequester> locationRequesterProvider,
      Provider<ActiveVisitNotificationManager> notificationManagerProvider,
      Provider<TodayDashboardRepository> todayDashboardRepositoryProvider) {
    return new ServiceDeliveryDataClient_Factory(
        contextProvider,
        clientProvider,
        dataProvider,
        locationProvider,
        networkProvider,
        repositoryProvider,
        locationRequesterProvider,
        notificationManagerProvider,
        todayDashboardRepositoryProvider);
  }

  /**
   * Plain constructor call usable without providers; the argument order must match the
   * ServiceDeliveryDataClient constructor exactly, since several parameters could otherwise be
   * misplaced without a type error only where types coincide.
   */
  public static ServiceDeliveryDataClient newInstance(
      Context context,
      ServiceDeliveryClient client,
      RoverData data,
      ServiceDeliveryDataClient.LocationClient location,
      NetworkConnection network,
      ActiveVisitRepository repository,
      LocationRequester locationRequester,
      ActiveVisitNotificationManager notificationManager,
      TodayDashboardRepository todayDashboardRepository) {
    return new ServiceDeliveryDataClient(
        context,
        client,
        data,
        location,
        network,
        repository,
        locationRequester,
        notificationManager,
        todayDashboardRepository);
  }
}
