/*
 * OkHttp interceptor that times each request passing through the chain and reports the request URL
 * and elapsed time to a DeveloperMetricsLogger. The response, or any thrown exception, passes
 * through unchanged.
 */
package com.eltatra.android.tracking;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;

public class EventStreamNetworkTracker implements Interceptor {
  private DeveloperMetricsLogger devLogger;

  @Inject
  public EventStreamNetworkTracker(DeveloperMetricsLogger developerMetricsLogger) {
    devLogger = developerMetricsLogger;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Long startTime = System.currentTimeMillis();
    try {
      return chain.proceed(chain.request());
    } finally {
      // Record the latency in seconds, also when the request fails.
      Long endTime = System.currentTimeMillis();
      // The difference is a long count of milliseconds, and dividing by 1000f yields a float: 1250
      // ms becomes 1.25.
      devLogger.recordNetworkLatency(chain.request().url(), (endTime - startTime) / 1000f);
    }
  }

}
