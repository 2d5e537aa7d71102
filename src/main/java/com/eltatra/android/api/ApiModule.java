/*
 * Builds the HTTP stack once, in the constructor, and hands it out through provider methods. The
 * constructor creates three prebuilt clients that share one user-agent interceptor: a standard
 * client with no cache, a slow client with longer timeouts, and a caching client that uses an
 * on-disk cache when a directory is given. It also records the given interceptors plus the
 * user-agent interceptor in appInterceptors. provideDefaultClient and provideUnauthorizedClient
 * replay that list as application interceptors on their own clients. The two Client providers keep
 * their result only through a weak reference, so one instance is reused for as long as something
 * else still holds it.
 */
package com.eltatra.android.api;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.eltatra.android.R;
import com.eltatra.android.notifications.NotificationRepository;
import com.eltatra.android.tracking.ApiTrackerImpl;
import com.eltatra.android.utils.inject.UseAppContext;
import com.eltatra.api.Api;
import com.eltatra.api.ApiTracker;
import com.eltatra.api.AvailabilityDataClient;
import com.eltatra.api.Client;
import com.eltatra.api.NetworkEnvironment;
import com.eltatra.api.Unauthorized;
import com.eltatra.api.Utils;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.async.TaskManager;
import com.eltatra.api.interceptors.AuthenticationInterceptor;
import com.eltatra.api.interceptors.TrackingInterceptor;
import com.eltatra.api.notifications.NotificationClient;

import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

@dagger.Module
public class ApiModule {

    /**
     * Null when no cache directory was given. Otherwise the same Cache object is used by
     * cachingHttp and by the client from provideDefaultClient.
     */
    private final Cache cache;
    private final OkHttpClient http;
    private final OkHttpClient httpSlow;
    private final OkHttpClient cachingHttp;
    /**
     * Weak, so the module never keeps a Client alive on its own. Null until the first
     * provideClient call.
     */
    private WeakReference<Client> client;
    private WeakReference<Client> cachingClient;

    // Keep app-specific interceptors so we have same config as client for other requests
    private final List<Interceptor> appInterceptors = new ArrayList<>();

    /**
     * cacheDir and interceptors may both be null. Null entries inside interceptors are skipped in
     * every place the array is used.
     */
    public ApiModule(File cacheDir, String userAgent, Interceptor... interceptors) {

        // setup the cache (only when a cache directory is given)
        if (cacheDir != null) {
            // Caps the cache at 50 × 1024 × 1024 = 52,428,800 bytes, stored in an "http"
            // subdirectory of cacheDir. The long literal makes the product a long, which is the
            // type Cache takes.
            cache = new Cache(new File(cacheDir, "http"), 50L * 1024 * 1024);
        } else {
            cache = null;
        }

        // store the interceptors so that we can have the same interceptor config for the default client, at provideDefaultClient()
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                if (interceptor != null) {
                    appInterceptors.add(interceptor);
                }
            }
        }

        // apply timeouts and useragent
        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(userAgent);
        // Appended after the caller's interceptors, so the list replayed by the other providers
        // always ends with the user-agent interceptor.
        appInterceptors.add(userAgentInterceptor);
        // Network interceptors run in the order they are added, so on this client the User-Agent
        // header is set before the caller's interceptors see the request. cache(null) keeps this
        // client uncached.
        OkHttpClient.Builder httpClientBuilder = setTimeouts(new OkHttpClient.Builder(), Utils.STANDARD_TIMEOUT_SECONDS)
                .addNetworkInterceptor(userAgentInterceptor).cache(null);

        // add the given interceptors as network interceptors
        addInterceptors(interceptors, httpClientBuilder);

        http = httpClientBuilder.build();

        // Same order as http (user agent first, then the caller's interceptors), but with the slow
        // timeouts and no cache that provideSlowHttpClientBuilder supplies.
        OkHttpClient.Builder httpSlowClientBuilder = provideSlowHttpClientBuilder()
                .addNetworkInterceptor(userAgentInterceptor);

        // add the given interceptors as network interceptors
        addInterceptors(interceptors, httpSlowClientBuilder);

        httpSlow = httpSlowClientBuilder.build();

        // On this client the caller's interceptors are added before the user-agent interceptor,
        // the reverse of the other two clients. They therefore see the request before its
        // User-Agent header is set.
        OkHttpClient.Builder cachingHttpClientBuilder = setTimeouts(new OkHttpClient.Builder(), Utils.STANDARD_TIMEOUT_SECONDS);
        if (cacheDir != null) {
            // set the cache (only when a cache directory is given)
            cachingHttpClientBuilder.cache(cache);
        } else {
            cachingHttpClientBuilder.cache(null);
        }
        addInterceptors(interceptors, cachingHttpClientBuilder);
        cachingHttpClientBuilder.addNetworkInterceptor(userAgentInterceptor);
        cachingHttp = cachingHttpClientBuilder.build();
    }

    /**
     * Sets connect, read and write timeouts all to the same number of seconds, and returns the
     * same builder so calls can be chained.
     */
    private OkHttpClient.Builder setTimeouts(OkHttpClient.Builder okHttpClient, int timeoutInSeconds) {
        okHttpClient.connectTimeout(timeoutInSeconds, TimeUnit.SECONDS);
        okHttpClient.readTimeout(timeoutInSeconds, TimeUnit.SECONDS);
        okHttpClient.writeTimeout(timeoutInSeconds, TimeUnit.SECONDS);
        return okHttpClient;
    }

    /**
     * Adds the non-null interceptors to the builder as network interceptors.
     */
    protected void addInterceptors(Interceptor[] interceptors, OkHttpClient.Builder httpClientBuilder) {
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                if (interceptor != null) {
                    httpClientBuilder.addNetworkInterceptor(interceptor);
                }
            }
        }
    }

    /**
     * Returns the Client still held by the weak reference, if there is one. Otherwise it builds a
     * new Client, resolving the task and HTTP providers only at that point, and stores it weakly.
     * Once nothing else references the Client, garbage collection lets the next call build a fresh
     * one with newly resolved dependencies.
     */
    @Provides
    public Client provideClient(Api api, Provider<TaskManager> tasks, Provider<Call.Factory> http, ApiTracker tracker) {

        // Use a weak reference so that the Client can be cleaned up even if scoped to the singleton ApiModule
        Client client = this.client != null ? this.client.get() : null;
        if (null == client) {
            this.client = new WeakReference<>(client = new Client(api, http.get(), tasks.get(), tracker));
        }
        return client;
    }

    /**
     * Unlike the prebuilt clients, this one uses addInterceptor, so its interceptors run as
     * application interceptors: the recorded app interceptors first, then authentication, then
     * tracking. It uses the same Cache as cachingHttp, or no cache when no directory was given.
     */
    @Provides
    @Singleton
    OkHttpClient provideDefaultClient(TrackingInterceptor trackingInterceptor,
            AuthenticationInterceptor authInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        setTimeouts(builder, Utils.STANDARD_TIMEOUT_SECONDS);
        for (Interceptor interceptor : appInterceptors) {
            builder.addInterceptor(interceptor);
        }
        builder.addInterceptor(authInterceptor);
        builder.addInterceptor(trackingInterceptor);
        builder.cache(cache);
        return builder.build();
    }

    /**
     * Built like the default client but without the authentication interceptor and without a
     * cache.
     */
    @Unauthorized
    @Provides
    @Singleton
    OkHttpClient provideUnauthorizedClient(TrackingInterceptor unauthorizedInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        setTimeouts(builder, Utils.STANDARD_TIMEOUT_SECONDS);
        // Add the unauthed interceptors
        for (Interceptor interceptor : appInterceptors) {
            builder.addInterceptor(interceptor);
        }
        builder.addInterceptor(unauthorizedInterceptor);
        return builder.build();
    }

    @Provides
    public TaskManager provideTaskManager() {
        return RoverExecutors.TASK_MANAGER();
    }

    /**
     * Unqualified Call.Factory bindings get the uncached, standard-timeout client built in the
     * constructor, and the same instance is returned on every call.
     */
    @Provides
    public Call.Factory provideHttp() {
        return http;
    }

    @Slow
    @Provides
    public Call.Factory provideHttpSlow() {
        return httpSlow;
    }

    @Caching
    @Provides
    public Call.Factory provideCachingHttp() {
        return cachingHttp;
    }

    @Provides
    public Gson provideGson() {
        return Utils.getGson();
    }

    @Provides
    public NotificationRepository provideNotificationRepository(NotificationClient notificationClient) {
        return new NotificationRepository(notificationClient);
    }

    @Provides
    public NetworkEnvironment provideNetworkEnvironment(@UseAppContext Context context){
        return new RoverNetworkEnvironment(context);
    }

    /**
     * Each call returns a new builder with the slow timeouts and no cache. Callers can add to it
     * without affecting httpSlow, which the constructor built from its own call.
     */
    @Slow
    @Provides
    @NonNull
    public OkHttpClient.Builder provideSlowHttpClientBuilder() {
        return setTimeouts(new OkHttpClient.Builder(), Utils.SLOW_TIMEOUT_SECONDS).cache(null);
    }

    /**
     * header() replaces any User-Agent already on the request rather than adding a second one.
     */
    class UserAgentInterceptor implements Interceptor {
        private final String userAgent;

        public UserAgentInterceptor(String userAgent) {
            this.userAgent = userAgent;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(
                    chain.request().newBuilder().header("User-Agent", userAgent).build()
            );
        }
    }

    @Caching
    @Provides
    public Client provideCachingClient(Api api, Provider<TaskManager> tasks, @Caching Provider<Call.Factory> http, ApiTracker tracker) {

        // Use a weak reference so that the Client can be cleaned up even if scoped to the singleton ApiModule
        Client client = this.cachingClient != null ? this.cachingClient.get() : null;
        if (null == client) {
            this.cachingClient = new WeakReference<>(client = new Client(api, http.get(), tasks.get(), tracker));
        }
        return client;
    }

    @Provides
    @Named("api_host")
    public String providesApiHost(@UseAppContext Context context) {
        // A value stored under api_host_v2 in the default shared preferences wins. If there is
        // none, the host comes from the api_host string resource.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("api_host_v2", context.getString(R.string.api_host));
    }

    @Provides
    public AvailabilityDataClient providesAvailabilityClientAdapter(Client client) {
        return new AvailabilityDataClient(client);
    }

    /**
     * Binds the ApiTracker interface to ApiTrackerImpl.
     */
    @Provides
    public ApiTracker providesApiTracker(ApiTrackerImpl trackerImpl) {
        return trackerImpl;
    }

}
