/*
 * Produces the RemoteImageProcessor by giving the module the resolved Config and providers for the
 * handler-based and job-based processors. This factory builds neither processor itself. A
 * processor is created only if the module calls get() on its provider, and which one that is
 * depends on module code.
 */
package com.eltatra.android.injection;

import com.eltatra.android.config.Config;
import com.eltatra.android.images.HandlerBasedRemoteImageProcessor;
import com.eltatra.android.images.JobBasedRemoteImageProcessor;
import com.eltatra.android.images.RemoteImageProcessor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModuleV2_ProvideRemoteImageProcessorFactory implements Factory<RemoteImageProcessor> {
  private final ApplicationModuleV2 module;

  /**
   * Resolved on each get() and passed to the module as a plain Config value.
   */
  private final Provider<Config> configProvider;

  /**
   * Provider for the handler-based processor, passed through unresolved.
   */
  private final Provider<HandlerBasedRemoteImageProcessor> hripProvider;

  /**
   * Provider for the job-based processor, passed through unresolved.
   */
  private final Provider<JobBasedRemoteImageProcessor> jsripProvider;

  public ApplicationModuleV2_ProvideRemoteImageProcessorFactory(ApplicationModuleV2 module,
      Provider<Config> configProvider, Provider<HandlerBasedRemoteImageProcessor> hripProvider,
      Provider<JobBasedRemoteImageProcessor> jsripProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.hripProvider = hripProvider;
    this.jsripProvider = jsripProvider;
  }

  public static ApplicationModuleV2_ProvideRemoteImageProcessorFactory create(
      ApplicationModuleV2 module, Provider<Config> configProvider,
      Provider<HandlerBasedRemoteImageProcessor> hripProvider,
      Provider<JobBasedRemoteImageProcessor> jsripProvider) {
    return new ApplicationModuleV2_ProvideRemoteImageProcessorFactory(module, configProvider, hripProvider, jsripProvider);
  }

  /**
   * Static form taking the Config already resolved but the two processors still as providers, the
   * same mix get() passes.
   */
  public static RemoteImageProcessor provideRemoteImageProcessor(ApplicationModuleV2 instance,
      Config config, Provider<HandlerBasedRemoteImageProcessor> hripProvider,
      Provider<JobBasedRemoteImageProcessor> jsripProvider) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteImageProcessor(config, hripProvider, jsripProvider));
  }

  @Override
  public RemoteImageProcessor get() {
    // Only configProvider is resolved here; hripProvider and jsripProvider go to the module as
    // providers.
    return provideRemoteImageProcessor(module, configProvider.get(), hripProvider, jsripProvider);
  }
}
