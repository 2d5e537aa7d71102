/*
 * Dagger members injector for OpenNotificationReceiver. injectMembers resolves the logger provider
 * on each call and passes the result to the static injectDevLogger, which assigns the field
 * directly.
 */
package com.eltatra.android.gcm;

import com.eltatra.android.tracking.DeveloperMetricsLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpenNotificationReceiver_MembersInjector implements MembersInjector<OpenNotificationReceiver> {
  private final Provider<DeveloperMetricsLogger> devLoggerProvider;

  public OpenNotificationReceiver_MembersInjector(Provider<DeveloperMetricsLogger> devLoggerProvider) {
    this.devLoggerProvider = devLoggerProvider;
  }

  public static MembersInjector<OpenNotificationReceiver> create(
      Provider<DeveloperMetricsLogger> devLoggerProvider) {
    return new OpenNotificationReceiver_MembersInjector(devLoggerProvider);
  }

  @Override
  public void injectMembers(OpenNotificationReceiver instance) {
    // The provider is asked on each injection, so every receiver instance gets whatever logger the
    // provider returns then.
    injectDevLogger(instance, devLoggerProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.gcm.OpenNotificationReceiver.devLogger")
  public static void injectDevLogger(OpenNotificationReceiver instance, DeveloperMetricsLogger devLogger) {
    // Direct field assignment; this requires devLogger in OpenNotificationReceiver to be
    // non-private.
    instance.devLogger = devLogger;
  }
}
