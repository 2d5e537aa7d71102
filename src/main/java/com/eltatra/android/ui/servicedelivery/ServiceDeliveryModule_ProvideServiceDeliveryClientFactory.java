/*
 * Dagger factory that routes ServiceDeliveryClient requests to
 * ServiceDeliveryModule.provideServiceDeliveryClient on one stored module object. Using a single
 * module instance matters because the module's weak-reference cache lives in its fields, so
 * repeated get() calls through this factory can return the same client. Every dependency except
 * the API key is resolved before the module is called, and the static proxy turns a null result
 * into an exception.
 */
package com.eltatra.android.ui.servicedelivery;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository;
import com.eltatra.android.utils.FileDeleter;
import com.eltatra.api.Client;
import com.eltatra.api.models.ApiKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ServiceDeliveryModule_ProvideServiceDeliveryClientFactory
    implements Factory<ServiceDeliveryClient> {
  /**
   * The module whose provide method and weak cache back every get().
   */
  private final ServiceDeliveryModule module;

  private final Provider<Client> clientProvider;

  /**
   * Passed on unresolved, matching the module's Provider<ApiKey> parameter, so the key is fetched
   * whenever the client itself asks for it rather than once here.
   */
  private final Provider<ApiKey> apiKeyProvider;

  private final Provider<FileDeleter> deleterProvider;

  private final Provider<RemoteImageProcessor> ripProvider;

  private final Provider<RoverData> dataProvider;

  private final Provider<Config> configProvider;

  private final Provider<ActiveVisitRepository> repositoryProvider;

  public ServiceDeliveryModule_ProvideServiceDeliveryClientFactory(
      ServiceDeliveryModule module,
      Provider<Client> clientProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<FileDeleter> deleterProvider,
      Provider<RemoteImageProcessor> ripProvider,
      Provider<RoverData> dataProvider,
      Provider<Config> configProvider,
      Provider<ActiveVisitRepository> repositoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.deleterProvider = deleterProvider;
    this.ripProvider = ripProvider;
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ServiceDeliveryClient get() {
    // Config, RoverData and the other dependencies are resolved on every call, even when the
    // module ends up returning its cached client and ignores them.
    return provideServiceDeliveryClient(
        module,
        clientProvider.get(),
        apiKeyProvider,
        deleterProvider.get(),
        ripProvider.get(),
        dataProvider.get(),
        configProvider.get(),
        repositoryProvider.get());
  }

  /**
   * Only stores the module and providers; nothing is resolved until get().
   */
  public static ServiceDeliveryModule_ProvideServiceDeliveryClientFactory create(
      ServiceDeliveryModule module,
      Provider<Client> clientProvider,
      Provider<ApiKey> apiKeyProvider,
      Provider<FileDeleter> deleterProvider,
      Provider<RemoteImageProcessor> ripProvider,
      Provider<RoverData> dataProvider,
      Provider<Config> configProvider,
      Provider<ActiveVisitRepository> repositoryProvider) {
    return new ServiceDeliveryModule_ProvideServiceDeliveryClientFactory(
        module,
        clientProvider,
        apiKeyProvider,
        deleterProvider,
        ripProvider,
        dataProvider,
        configProvider,
        repositoryProvider);
  }

  /** Proxies {@link ServiceDeliveryModule#provideServiceDeliveryClient}. */
  public static ServiceDeliveryClient provideServiceDeliveryClient(
      ServiceDeliveryModule instance,
      Client client,
      Provider<ApiKey> apiKey,
      FileDeleter deleter,
      RemoteImageProcessor rip,
      RoverData data,
      Config config,
      ActiveVisitRepository repository) {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returns null,
    // instead of letting null into the graph.
    return Preconditions.checkNotNullFromProvides(
        instance.provideServiceDeliveryClient(
            client, apiKey, deleter, rip, data, config, repository));
  }
}
