/*
 * Builds LocationHistory from the app context and Gson, then sets the field-injected FileDeleter
 * before returning it. An instance from newInstance alone still has a null deleter until
 * LocationHistory_MembersInjector, or some other code, sets it.
 */
package com.eltatra.android.location;

import android.content.Context;

import com.google.gson.Gson;
import com.eltatra.android.utils.FileDeleter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LocationHistory_Factory implements Factory<LocationHistory> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<FileDeleter> deleterProvider;

  public LocationHistory_Factory(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<FileDeleter> deleterProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.deleterProvider = deleterProvider;
  }

  public static LocationHistory_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<FileDeleter> deleterProvider) {
    return new LocationHistory_Factory(contextProvider, gsonProvider, deleterProvider);
  }

  /**
   * Runs the constructor only; the deleter field is not set here.
   */
  public static LocationHistory newInstance(Context context, Gson gson) {
    return new LocationHistory(context, gson);
  }

  @Override
  public LocationHistory get() {
    LocationHistory instance = newInstance(contextProvider.get(), gsonProvider.get());
    // Field injection must follow construction because the deleter is not a constructor parameter,
    // and resetSession and listForSession's failure path depend on it.
    LocationHistory_MembersInjector.injectDeleter(instance, deleterProvider.get());
    return instance;
  }
}
