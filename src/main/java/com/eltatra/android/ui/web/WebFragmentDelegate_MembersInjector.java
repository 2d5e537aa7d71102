/*
 * Fills WebFragmentDelegate's injected field: injectMembers takes a DeveloperMetricsLogger from
 * the provider and writes it directly into the package-visible devLogger field.
 */
package com.eltatra.android.ui.web;

import com.eltatra.android.tracking.DeveloperMetricsLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class WebFragmentDelegate_MembersInjector implements MembersInjector<WebFragmentDelegate> {
  private final Provider<DeveloperMetricsLogger> devLoggerProvider;

  public WebFragmentDelegate_MembersInjector(Provider<DeveloperMetricsLogger> devLoggerProvider) {
    this.devLoggerProvider = devLoggerProvider;
  }

  public static MembersInjector<WebFragmentDelegate> create(
      Provider<DeveloperMetricsLogger> devLoggerProvider) {
    return new WebFragmentDelegate_MembersInjector(devLoggerProvider);
  }

  @Override
  public void injectMembers(WebFragmentDelegate instance) {
    // get() is called on every injection, so whether delegates share one logger depends on the
    // provider's scope.
    injectDevLogger(instance, devLoggerProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.web.WebFragmentDelegate.devLogger")
  public static void injectDevLogger(WebFragmentDelegate instance, DeveloperMetricsLogger devLogger) {
    instance.devLogger = devLogger;
  }
}
