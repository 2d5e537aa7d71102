/*
 * Supplies the module's caching Client. Each get resolves the Api and ApiTracker providers, then
 * calls provideCachingClient on the ApiModule, which decides whether to reuse its weakly held
 * Client. The task and HTTP providers are passed on unresolved, so they are only called when the
 * module builds a new Client.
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
public final class ApiModule_ProvideCachingClientFactory implements Factory<Client> {
  private final ApiModule module;

  private final Provider<Api> apiProvider;

  private final Provider<TaskManager> tasksProvider;

  private final Provider<Call.Factory> httpProvider;

  private final Provider<ApiTracker> apiTrackerProvider;

  public ApiModule_ProvideCachingClientFactory(ApiModule module, Provider<Api> apiProvider,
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
    // Client and ignores them.
    return provideCachingClient(module, apiProvider.get(), tasksProvider, httpProvider, apiTrackerProvider.get());
  }

  public static ApiModule_ProvideCachingClientFactory create(ApiModule module,
      Provider<Api> apiProvider, Provider<TaskManager> tasksProvider,
      Provider<Call.Factory> httpProvider, Provider<ApiTracker> apiTrackerProvider) {
    return new ApiModule_ProvideCachingClientFactory(module, apiProvider, tasksProvider, httpProvider, apiTrackerProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
  // null never reaches whoever asked for the Client.
  public static Client provideCachingClient(ApiModule instance, Api api,
      Provider<TaskManager> tasks, Provider<Call.Factory> http, ApiTracker apiTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideCachingClient(api, tasks, http, apiTracker));
  }
}
