/*
 * Lets a Dagger component obtain a RemoteImageProcessor by delegating to
 * ApplicationModule.provideRemoteImageProcessor. The constructor, or create, keeps the module and
 * three providers. On each get, only the Config provider is resolved. The static method then calls
 * the module with that config and the two processor providers, and refuses a null result.
 */
package com.eltatra.android;

import com.eltatra.android.config.Config;
import com.eltatra.android.images.HandlerBasedRemoteImageProcessor;
import com.eltatra.android.images.JobBasedRemoteImageProcessor;
import com.eltatra.android.images.RemoteImageProcessor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideRemoteImageProcessorFactory implements Factory<RemoteImageProcessor> {
  private final ApplicationModule module;

  private final Provider<Config> configProvider;

  private final Provider<HandlerBasedRemoteImageProcessor> hripProvider;

  private final Provider<JobBasedRemoteImageProcessor> jsripProvider;

  public ApplicationModule_ProvideRemoteImageProcessorFactory(ApplicationModule module,
      Provider<Config> configProvider, Provider<HandlerBasedRemoteImageProcessor> hripProvider,
      Provider<JobBasedRemoteImageProcessor> jsripProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.hripProvider = hripProvider;
    this.jsripProvider = jsripProvider;
  }

  @Override
  public RemoteImageProcessor get() {
    // Config is fetched on every call. Both processor providers are passed along unresolved, so
    // this factory builds neither processor; which provider, if any, gets called is up to the
    // module.
    return provideRemoteImageProcessor(module, configProvider.get(), hripProvider, jsripProvider);
  }

  public static ApplicationModule_ProvideRemoteImageProcessorFactory create(ApplicationModule module,
      Provider<Config> configProvider, Provider<HandlerBasedRemoteImageProcessor> hripProvider,
      Provider<JobBasedRemoteImageProcessor> jsripProvider) {
    return new ApplicationModule_ProvideRemoteImageProcessorFactory(module, configProvider, hripProvider, jsripProvider);
  }

  public static RemoteImageProcessor provideRemoteImageProcessor(ApplicationModule instance,
      Config config, Provider<HandlerBasedRemoteImageProcessor> hripProvider,
      Provider<JobBasedRemoteImageProcessor> jsripProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // successful call never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteImageProcessor(config, hripProvider, jsripProvider));
  }
}
