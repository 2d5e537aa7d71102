/*
 * Dagger factory that wraps the injected Handler in an Executor, resolving the handler provider on
 * each get(), so every call returns a new executor.
 */
package com.eltatra.android.utils;

import android.os.Handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Executor_Factory implements Factory<Executor> {
  private final Provider<Handler> handlerProvider;

  public Executor_Factory(Provider<Handler> handlerProvider) {
    this.handlerProvider = handlerProvider;
  }

  @Override
  public Executor get() {
    // Uses the Handler constructor, not the no-arg one that makes its own handler.
    return newInstance(handlerProvider.get());
  }

  public static Executor_Factory create(Provider<Handler> handlerProvider) {
    return new Executor_Factory(handlerProvider);
  }

  public static Executor newInstance(Handler handler) {
    return new Executor(handler);
  }
}
