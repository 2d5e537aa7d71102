/*
 * Supplies the module's plain Client. Each get resolves the Api and ApiTracker providers and calls
 * provideClient on the ApiModule, which returns its weakly held Client if that still exists. The
 * task and HTTP providers are passed on unresolved, so they are only called when the module builds
 * a new Client.
 */
package com.eltatra.android.api;

import com.eltatra.api.Api;
import com.eltatra.api.ApiTracker;
import com.eltatra.api.Client;
import com.eltatra.api.async.TaskManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Call;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideClientFactory implements Factory<Client> {
  private final ApiModule module;

  private final Provider<Api> apiProvider;

  private final Provider<TaskManager> tasksProvider;

  private final Provider<Call.Factory> httpProvider;

  private final Provider<ApiTracker> apiTrackerProvider;

  public ApiModule_ProvideClientFactory(ApiModule module, Provider<Api> apiProvider,
      Provider<TaskManager> tasksProvider, Provider<Call.Factory> httpProvider,
      Provider<ApiTracker> apiTrackerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.tasksProvider = tasksProvider;
    this.httpProvider = httpProvider;
    this.apiTrackerProvider = apiTrackerProvider;
  }

  @Override
  public Client get() {
    // Api and ApiTracker are resolved on every call, even when the module returns its existing
    // Client and does not use them.
    return provideClient(module, apiProvider.get(), tasksProvider, httpProvider, apiTrackerProvider.get());
  }

  public static ApiModule_ProvideClientFactory create(ApiModule module,
      Provider<Api> apiProvider, Provider<TaskManager> tasksProvider,
      Provider<Call.Factory> httpProvider, Provider<ApiTracker> apiTrackerProvider) {
    return new ApiModule_ProvideClientFactory(module, apiProvider, tasksProvider, httpProvider, apiTrackerProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
  // null Client is never handed on.
  public static Client provideClient(ApiModule instance, Api api, Provider<TaskManager> tasks,
      Provider<Call.Factory> http, ApiTracker apiTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideClient(api, tasks, http, apiTracker));
  }
}
