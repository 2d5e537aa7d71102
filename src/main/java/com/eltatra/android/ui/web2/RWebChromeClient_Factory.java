/*
 * Supplies RWebChromeClient objects to Dagger from three providers: the hosting activity, the
 * CordovaBridge and a developer metrics logger. get() resolves all three and forwards them to
 * newInstance, which calls the constructor, while create only stores the providers for later.
 */
package com.eltatra.android.ui.web2;

import com.eltatra.android.RoverActivity;
import com.eltatra.android.tracking.DeveloperMetricsLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RWebChromeClient_Factory implements Factory<RWebChromeClient> {
  private final Provider<RoverActivity> activityProvider;

  private final Provider<CordovaBridge> cordovaBridgeProvider;

  private final Provider<DeveloperMetricsLogger> devLoggerProvider;

  public RWebChromeClient_Factory(Provider<RoverActivity> activityProvider,
      Provider<CordovaBridge> cordovaBridgeProvider, Provider<DeveloperMetricsLogger> devLoggerProvider) {
    this.activityProvider = activityProvider;
    this.cordovaBridgeProvider = cordovaBridgeProvider;
    this.devLoggerProvider = devLoggerProvider;
  }

  @Override
  public RWebChromeClient get() {
    // Providers are resolved in constructor order on every call, so if CordovaBridge is unscoped,
    // each client gets its own bridge built by CordovaBridge_Factory.
    return newInstance(activityProvider.get(), cordovaBridgeProvider.get(), devLoggerProvider.get());
  }

  public static RWebChromeClient_Factory create(Provider<RoverActivity> activityProvider,
      Provider<CordovaBridge> cordovaBridgeProvider, Provider<DeveloperMetricsLogger> devLoggerProvider) {
    return new RWebChromeClient_Factory(activityProvider, cordovaBridgeProvider, devLoggerProvider);
  }

  /**
   * Static path that skips providers, for wiring code that already holds the three dependencies.
   */
  public static RWebChromeClient newInstance(RoverActivity activity, CordovaBridge cordovaBridge,
      DeveloperMetricsLogger devLogger) {
    return new RWebChromeClient(activity, cordovaBridge, devLogger);
  }
}
