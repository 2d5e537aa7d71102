/*
 * Builds DateMessageFormatter objects by pulling a Context and a UIDates from the two stored
 * providers at the moment get() is called; the constructor only keeps the providers, so neither
 * dependency is resolved until an instance is requested.
 */
package com.eltatra.android.requesteditor.utils;

import android.content.Context;

import com.eltatra.android.utils.date.UIDates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DateMessageFormatter_Factory implements Factory<DateMessageFormatter> {
  private final Provider<Context> contextProvider;

  private final Provider<UIDates> uiDatesProvider;

  public DateMessageFormatter_Factory(Provider<Context> contextProvider,
      Provider<UIDates> uiDatesProvider) {
    this.contextProvider = contextProvider;
    this.uiDatesProvider = uiDatesProvider;
  }

  @Override
  public DateMessageFormatter get() {
    // Each call constructs a fresh DateMessageFormatter; whether the Context and UIDates are
    // shared between calls depends on what the providers return.
    return newInstance(contextProvider.get(), uiDatesProvider.get());
  }

  public static DateMessageFormatter_Factory create(Provider<Context> contextProvider,
      Provider<UIDates> uiDatesProvider) {
    return new DateMessageFormatter_Factory(contextProvider, uiDatesProvider);
  }

  public static DateMessageFormatter newInstance(Context context, UIDates uiDates) {
    return new DateMessageFormatter(context, uiDates);
  }
}
