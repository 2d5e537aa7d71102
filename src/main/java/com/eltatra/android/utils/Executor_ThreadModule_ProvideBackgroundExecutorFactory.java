/*
 * Dagger factory that exposes ThreadModule's background executor binding; get() delegates to the
 * static provide method, which calls the module and rejects a null result.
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
public final class Executor_ThreadModule_ProvideBackgroundExecutorFactory implements Factory<com.eltatra.api.async.Executor> {
  private final Executor.ThreadModule module;

  public Executor_ThreadModule_ProvideBackgroundExecutorFactory(Executor.ThreadModule module) {
    this.module = module;
  }

  @Override
  public com.eltatra.api.async.Executor get() {
    return provideBackgroundExecutor(module);
  }

  public static Executor_ThreadModule_ProvideBackgroundExecutorFactory create(
      Executor.ThreadModule module) {
    return new Executor_ThreadModule_ProvideBackgroundExecutorFactory(module);
  }

  public static com.eltatra.api.async.Executor provideBackgroundExecutor(Executor.ThreadModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing executor fails at injection rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundExecutor());
  }
}
