/*
 * Dagger factory that obtains ServiceDeliveryDataClient instances by calling
 * ServiceDeliveryModule.provideServiceDeliveryDataClient on a stored module object. Unlike
 * ServiceDeliveryDataClient_Factory, which calls the constructor, this path goes through the
 * module, so results are shared through the module's weak cache and the location dependency is the
 * concrete ServiceLocationClient type. get() resolves all nine providers in parameter order, then
 * the static proxy forwards them and rejects a null result.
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
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ServiceDeliveryModule_ProvideServiceDeliveryDataClientFactory
    implements Factory<ServiceDeliveryDataClient> {
  /**
   * Shared module instance; its sddcRef field decides whether get() returns an existing data
   * client or a new one.
   */
  private final ServiceDeliveryModule module;

  private final Provider<Context> contextProvider;

  /**
   * The ServiceDeliveryClient handed to the module; it is used only when a new data client has to
   * be built.
   */
  private final Provider<ServiceDeliveryClient> sdcProvider;

  private final Provider<RoverData> dataProvider;

  /**
   * Concrete ServiceLocationClient, unlike the LocationClient type injected by
   * ServiceDeliveryDataClient_Factory.
   */
  private final Provider<ServiceLocationClient> serviceLocationClientProvider;

  private final Provider<NetworkConnection> networkProvider;

  private final Provider<ActiveVisitRepository> repositoryProvider;

  private final Provider<LocationRequester> locationRequesterProvider;

  private final Provider<ActiveVisitNotificationManager> notificationManagerProvider;

  private final Provider<TodayDashboardRepository> todayDashboardRepositoryProvider;

  public ServiceDeliveryModule_ProvideServiceDeliveryDataClientFactory(
      ServiceDeliveryModule module,
      Provider<Context> contextProvider,
      Provider<ServiceDeliveryClient> sdcProvider,
      Provider<RoverData> dataProvider,
      Provider<ServiceLocationClient> serviceLocationClientProvider,
      Provider<NetworkConnection> networkProvider,
      Provider<ActiveVisitRepository> repositoryProvider,
      Provider<LocationRequester> locationRequesterProvider,
      Provider<ActiveVisitNotificationManager> notificationManagerProvider,
      Provider<TodayDashboardRepository> todayDashboardRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sdcProvider = sdcProvider;
    this.dataProvider = dataProvider;
    this.serviceLocationClientProvider = serviceLocationClientProvider;
    this.networkProvider = networkProvider;
    this.repositoryProvider = repositoryProvider;
    this.locationRequesterProvider = locationRequesterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.todayDashboardRepositoryProvider = todayDashboardRepositoryProvider;
  }

  @Override
  public ServiceDeliveryDataClient get() {
    // Every provider is resolved on each call, even though the module may discard the values and
    // return its cached client, so any work done while building these dependencies happens every
    // time.
    return provideServiceDeliveryDataClient(
        module,
        contextProvider.get(),
        sdcProvider.get(),
        dataProvider.get(),
        serviceLocationClientProvider.get(),
        networkProvider.get(),
        repositoryProvider.get(),
        locationRequesterProvider.get(),
        notificationManagerProvider.get(),
        todayDashboardRepositoryProvider.get());
  }

  /**
   * Only stores the module and providers; nothing is resolved here.
   */
  public static ServiceDeliveryModule_ProvideServiceDeliveryDataClientFactory create(
      ServiceDeliveryModule module,
      Provider<Context> contextProvider,
      Provider<ServiceDeliveryClient> sdcProvider,
      Provider<RoverData> dataProvider,
      Provider<ServiceLocationClient> serviceLocationClientProvider,
      Provider<NetworkConnection> networkProvider,
      Provider<ActiveVisitRepository> repositoryProvider,
      Provider<LocationRequester> locationRequesterProvider,
      Provider<ActiveVisitNotificationManager> notificationManagerProvider,
      Provider<TodayDashboardRepository> todayDashboardRepositoryProvider) {
    return new ServiceDeliveryModule_ProvideServiceDeliveryDataClientFactory(
        module,
        contextProvider,
        sdcProvider,
        dataProvider,
        serviceLocationClientProvider,
        networkProvider,
        repositoryProvider,
        locationRequesterProvider,
        notificationManagerProvider,
        todayDashboardRepositoryProvider);
  }

  /** Proxies {@link ServiceDeliveryModule#provideServiceDeliveryDataClient}. */
  public static ServiceDeliveryDataClient provideServiceDeliveryDataClient(
      ServiceDeliveryModule instance,
      Context context,
      ServiceDeliveryClient sdc,
      RoverData data,
      ServiceLocationClient serviceLocationClient,
      NetworkConnection network,
      ActiveVisitRepository repository,
      LocationRequester locationRequester,
      ActiveVisitNotificationManager notificationManager,
      TodayDashboardRepository todayDashboardRepository) {
    // Forwards the resolved arguments unchanged and throws NullPointerException if the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideServiceDeliveryDataClient(
            context,
            sdc,
            data,
            serviceLocationClient,
            network,
            repository,
            locationRequester,
            notificationManager,
            todayDashboardRepository));
  }
}
