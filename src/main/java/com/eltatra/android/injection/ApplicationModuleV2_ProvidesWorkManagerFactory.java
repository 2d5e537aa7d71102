/*
 * Provides WorkManager by fetching a Context and passing it to
 * ApplicationModuleV2.providesWorkManager, and throws if the module returns null. The factory
 * holds only the module and the Context provider and stores no result, so every get() goes back to
 * the module.
 */
package com.eltatra.android.injection;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModuleV2_ProvidesWorkManagerFactory implements Factory<WorkManager> {
  private final ApplicationModuleV2 module;

  // Queried on every get(), before the module method runs.
  private final Provider<Context> contextProvider;

  public ApplicationModuleV2_ProvidesWorkManagerFactory(ApplicationModuleV2 module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    return providesWorkManager(module, contextProvider.get());
  }

  public static ApplicationModuleV2_ProvidesWorkManagerFactory create(ApplicationModuleV2 module,
      Provider<Context> contextProvider) {
    return new ApplicationModuleV2_ProvidesWorkManagerFactory(module, contextProvider);
  }

  public static WorkManager providesWorkManager(ApplicationModuleV2 instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkManager(context));
  }
}
