/*
 * Adapts ApplicationModule.providePendingMessageStateTracker to the Factory interface. It hands
 * the module the Injectable provider itself rather than a resolved instance, so the module decides
 * when to call it. Because the module caches its result, that provider is used only on the first
 * get() for a given module instance.
 */
package com.eltatra.android;

import com.eltatra.android.messaging.pending.PendingMessageStateTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvidePendingMessageStateTrackerFactory implements Factory<PendingMessageStateTracker> {
  private final ApplicationModule module;

  private final Provider<PendingMessageStateTracker.Injectable> providerProvider;

  public ApplicationModule_ProvidePendingMessageStateTrackerFactory(ApplicationModule module,
      Provider<PendingMessageStateTracker.Injectable> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PendingMessageStateTracker get() {
    return providePendingMessageStateTracker(module, providerProvider);
  }

  public static ApplicationModule_ProvidePendingMessageStateTrackerFactory create(
      ApplicationModule module, Provider<PendingMessageStateTracker.Injectable> providerProvider) {
    return new ApplicationModule_ProvidePendingMessageStateTrackerFactory(module, providerProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static PendingMessageStateTracker providePendingMessageStateTracker(
      ApplicationModule instance, Provider<PendingMessageStateTracker.Injectable> provider) {
    return Preconditions.checkNotNullFromProvides(instance.providePendingMessageStateTracker(provider));
  }
}
