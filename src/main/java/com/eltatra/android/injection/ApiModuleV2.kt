/*
 * Builds the networking objects for the application graph: two singleton OkHttp clients with the
 * same timeouts and interceptors, except that only the default one carries
 * AuthenticationInterceptor. It also binds the network environment, the API tracker and the
 * user-agent string. Callers get the client without authentication by asking for an OkHttpClient
 * with the Unauthorized qualifier.
 */
package com.eltatra.android.injection

import com.eltatra.android.RoverApplication
import com.eltatra.android.api.RoverNetworkEnvironment
import com.eltatra.android.tracking.ApiTrackerImpl
import com.eltatra.android.tracking.EventStreamNetworkTracker
import com.eltatra.android.ui.web.WebTransport
import com.eltatra.api.ApiTracker
import com.eltatra.api.NetworkEnvironment
import com.eltatra.api.Unauthorized
import com.eltatra.api.interceptors.AuthenticationInterceptor
import com.eltatra.api.interceptors.NetworkConnectionInterceptor
import com.eltatra.api.interceptors.TrackingInterceptor
import com.eltatra.api.interceptors.UserAgentInterceptor
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class ApiModuleV2 {

    companion object {
        /**
         * Seconds, used for the connect, read and write timeouts on both clients, so each of these
         * phases can take up to 60 seconds on its own.
         */
        private const val STANDARD_TIMEOUT = 60L
    }


    @Provides
    @Singleton
    fun provideClient(trackingInterceptor: TrackingInterceptor,
                      authInterceptor: AuthenticationInterceptor,
                      userAgentInterceptor: UserAgentInterceptor,
                      eventStreamNetworkTracker: EventStreamNetworkTracker,
                      networkConnectionInterceptor: NetworkConnectionInterceptor
                      ): OkHttpClient =
            OkHttpClient.Builder()
                    .connectTimeout(STANDARD_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(STANDARD_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(STANDARD_TIMEOUT, TimeUnit.SECONDS)
                    .also { client ->
                        client.addInterceptor(trackingInterceptor)
                        // OkHttp runs application interceptors in the order they are added, so the
                        // tracking interceptor sees each request before authentication, user-agent
                        // and the rest, and sees the response last.
                        client.addInterceptor(authInterceptor)
                        client.addInterceptor(userAgentInterceptor)
                        client.addInterceptor(eventStreamNetworkTracker)
                        client.addInterceptor(networkConnectionInterceptor)
                      }.build()

    /**
     * Unscoped, so each injection gets a new RoverNetworkEnvironment.
     */
    @Provides
    fun provideRoverNetworkEnvironment(roverApplication: RoverApplication) : NetworkEnvironment =
        RoverNetworkEnvironment(roverApplication)

    /**
     * Same builder as provideClient minus the authentication interceptor; the qualifier keeps
     * Dagger from treating the two OkHttpClient bindings as duplicates.
     */
    @Unauthorized
    @Provides
    @Singleton
    fun provideUnauthorizedClient(trackingInterceptor: TrackingInterceptor,
                                  userAgentInterceptor: UserAgentInterceptor,
                                  eventStreamNetworkTracker: EventStreamNetworkTracker,
                                  networkConnectionInterceptor: NetworkConnectionInterceptor): OkHttpClient =
            OkHttpClient.Builder()
                    .connectTimeout(STANDARD_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(STANDARD_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(STANDARD_TIMEOUT, TimeUnit.SECONDS)
                    .also { client ->
                        client.addInterceptor(trackingInterceptor)
                        client.addInterceptor(userAgentInterceptor)
                        client.addInterceptor(eventStreamNetworkTracker)
                        client.addInterceptor(networkConnectionInterceptor)
                    }.build()

    @Provides
    fun bindApiTracker(tracker: ApiTrackerImpl) : ApiTracker = tracker

    /**
     * Unscoped, so WebTransport.userAgent() is called again on every injection of the named
     * string.
     */
    @Provides
    @Named("user-agent")
    fun provideUserAgent(): String = WebTransport.userAgent()
}
