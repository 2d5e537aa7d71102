/*
 * Dagger factory for ThreadModule's unqualified executor binding, which supplies the UI-thread
 * executor; each get() asks the module again.
 */
package com.eltatra.android.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Executor_ThreadModule_ProvideExecutorFactory implements Factory<com.eltatra.api.async.Executor> {
  private final Executor.ThreadModule module;

  public Executor_ThreadModule_ProvideExecutorFactory(Executor.ThreadModule module) {
    this.module = module;
  }

  @Override
  public com.eltatra.api.async.Executor get() {
    return provideExecutor(module);
  }

  public static Executor_ThreadModule_ProvideExecutorFactory create(Executor.ThreadModule module) {
    return new Executor_ThreadModule_ProvideExecutorFactory(module);
  }

  public static com.eltatra.api.async.Executor provideExecutor(Executor.ThreadModule instance) {
    // A null from the module throws NullPointerException here, at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideExecutor());
  }
}
