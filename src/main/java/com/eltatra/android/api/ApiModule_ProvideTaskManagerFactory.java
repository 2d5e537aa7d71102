/*
 * Supplies a TaskManager. get() forwards to provideTaskManager, which calls the module's
 * provideTaskManager and throws a NullPointerException if the result is null. This class keeps no
 * instance between calls.
 */
package com.eltatra.android.api;

import com.eltatra.api.async.TaskManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideTaskManagerFactory implements Factory<TaskManager> {
  private final ApiModule module;

  public ApiModule_ProvideTaskManagerFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public TaskManager get() {
    return provideTaskManager(module);
  }

  public static ApiModule_ProvideTaskManagerFactory create(ApiModule module) {
    return new ApiModule_ProvideTaskManagerFactory(module);
  }

  // Can be called without a factory instance and does the same null check as get().
  public static TaskManager provideTaskManager(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTaskManager());
  }
}
