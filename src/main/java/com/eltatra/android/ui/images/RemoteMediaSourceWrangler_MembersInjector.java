/*
 * Dagger members injector for RemoteMediaSourceWrangler. It holds one Provider per @Inject field
 * and, when injectMembers runs, takes a value from each one and assigns it straight to the
 * wrangler's package-visible fields.
 */
package com.eltatra.android.ui.images;

import com.eltatra.android.images.RemoteImageProcessor;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.api.Client;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import okhttp3.Call;

@DaggerGenerated
public final class RemoteMediaSourceWrangler_MembersInjector implements MembersInjector<RemoteMediaSourceWrangler> {
  /**
   * Each Provider is asked once per injectMembers call; whether that yields a new or a shared
   * object depends on the binding's scope.
   */
  private final Provider<Client> apiClientProvider;

  private final Provider<Call.Factory> httpProvider;

  private final Provider<RemoteImageProcessor> ripProvider;

  private final Provider<MediaUploadLogger> mediaUploadLoggerProvider;

  public RemoteMediaSourceWrangler_MembersInjector(Provider<Client> apiClientProvider,
      Provider<Call.Factory> httpProvider, Provider<RemoteImageProcessor> ripProvider,
      Provider<MediaUploadLogger> mediaUploadLoggerProvider) {
    this.apiClientProvider = apiClientProvider;
    this.httpProvider = httpProvider;
    this.ripProvider = ripProvider;
    this.mediaUploadLoggerProvider = mediaUploadLoggerProvider;
  }

  /**
   * Static factory taking the same four Providers in field order.
   */
  public static MembersInjector<RemoteMediaSourceWrangler> create(
      Provider<Client> apiClientProvider, Provider<Call.Factory> httpProvider,
      Provider<RemoteImageProcessor> ripProvider,
      Provider<MediaUploadLogger> mediaUploadLoggerProvider) {
    return new RemoteMediaSourceWrangler_MembersInjector(
        apiClientProvider, httpProvider, ripProvider, mediaUploadLoggerProvider);
  }

  /**
   * Fills apiClient, http, rip and mediaUploadLogger in that order, each from its own Provider.
   */
  @Override
  public void injectMembers(RemoteMediaSourceWrangler instance) {
    injectApiClient(instance, apiClientProvider.get());
    injectHttp(instance, httpProvider.get());
    injectRip(instance, ripProvider.get());
    injectMediaUploadLogger(instance, mediaUploadLoggerProvider.get());
  }

  /**
   * The annotation names the field that each static helper writes; a helper can also set one field
   * directly, without Providers.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.images.RemoteMediaSourceWrangler.apiClient")
  public static void injectApiClient(RemoteMediaSourceWrangler instance, Client apiClient) {
    instance.apiClient = apiClient;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.images.RemoteMediaSourceWrangler.http")
  public static void injectHttp(RemoteMediaSourceWrangler instance, Call.Factory http) {
    instance.http = http;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.images.RemoteMediaSourceWrangler.rip")
  public static void injectRip(RemoteMediaSourceWrangler instance, RemoteImageProcessor rip) {
    instance.rip = rip;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.images.RemoteMediaSourceWrangler.mediaUploadLogger")
  public static void injectMediaUploadLogger(RemoteMediaSourceWrangler instance,
      MediaUploadLogger mediaUploadLogger) {
    instance.mediaUploadLogger = mediaUploadLogger;
  }
}
