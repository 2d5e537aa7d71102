/*
 * Supplies Android Resources produced by the module from the Context resolved at each get().
 */
package com.eltatra.android.injection;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModuleV2_ProvideResourcesFactory implements Factory<Resources> {
  private final ApplicationModuleV2 module;

  /**
   * The Resources come from whichever Context this binding supplies.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModuleV2_ProvideResourcesFactory(ApplicationModuleV2 module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApplicationModuleV2_ProvideResourcesFactory create(ApplicationModuleV2 module,
      Provider<Context> contextProvider) {
    return new ApplicationModuleV2_ProvideResourcesFactory(module, contextProvider);
  }

  public static Resources provideResources(ApplicationModuleV2 instance, Context context) {
    // A null Resources from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }

  @Override
  public Resources get() {
    // No caching here: two get() calls make two module calls.
    return provideResources(module, contextProvider.get());
  }
}
