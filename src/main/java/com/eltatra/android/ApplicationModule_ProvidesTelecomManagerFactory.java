/*
 * Supplies a TelecomManagerWrapper built by ApplicationModule.providesTelecomManager from a
 * Context. get resolves the Context, and the static method calls the module and enforces a
 * non-null result.
 */
package com.eltatra.android;

import android.content.Context;

import com.eltatra.android.wrappers.TelecomManagerWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvidesTelecomManagerFactory implements Factory<TelecomManagerWrapper> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesTelecomManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TelecomManagerWrapper get() {
    // The Context provider is queried on every call. This class holds only the module and that
    // provider, never a wrapper instance.
    return providesTelecomManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesTelecomManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesTelecomManagerFactory(module, contextProvider);
  }

  public static TelecomManagerWrapper providesTelecomManager(ApplicationModule instance,
      Context context) {
    // A null wrapper from the module triggers a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesTelecomManager(context));
  }
}
