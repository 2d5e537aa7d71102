/*
 * Holds a Provider of LogglyApi and builds a new LogglyClient around whatever API instance the
 * provider returns.
 */
package com.eltatra.api.loggly;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LogglyClient_Factory implements Factory<LogglyClient> {
  private final Provider<LogglyApi> apiProvider;

  public LogglyClient_Factory(Provider<LogglyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Each call asks the provider again and wraps the result in a fresh client, so instance sharing
   * depends only on how the provider is scoped.
   */
  @Override
  public LogglyClient get() {
    return newInstance(apiProvider.get());
  }

  public static LogglyClient_Factory create(Provider<LogglyApi> apiProvider) {
    return new LogglyClient_Factory(apiProvider);
  }

  public static LogglyClient newInstance(LogglyApi api) {
    return new LogglyClient(api);
  }
}
