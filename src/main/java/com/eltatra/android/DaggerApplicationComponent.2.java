package com.eltatra.android;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.eltatra.android.deeplink.DeepLinkCreator;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.images.repository.GlideBitmapLoader;
import com.eltatra.android.utils.EmergencyContact;
import com.eltatra.android.utils.EmergencyContact_Factory;
import com.eltatra.android.wrappers.GooglePlacesWrapper;
import com.eltatra.android.wrappers.IntentWrapper;
import com.eltatra.android.wrappers.UriWrapper;
import com.eltatra.api.Api;
import com.eltatra.api.RetrofitModule;
import com.eltatra.api.RetrofitModule_ProvideImageUploadApiFactory;
import com.eltatra.api.RetrofitModule_ProvideImagesApiFactory;
import com.eltatra.api.RetrofitModule_ProvideInboxApiFactory;
import com.eltatra.api.images.ImageUploadApi;
import com.eltatra.api.images.ImageUploadClient;
import com.eltatra.api.images.ImagesApi;
import com.eltatra.api.inbox.InboxApi;
import com.eltatra.api.inbox.InboxClient;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
  private final ApplicationModule applicationModule;

  private final RetrofitModule retrofitModule;

  /**
   * These Provider fields are not final, so every method that calls get() on one throws
   * NullPointerException if it runs before the field is assigned.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Api> apiProvider;

  private Provider<PlacesClient> providesPlacesClientProvider;

  /**
   * Each call builds a new object; these helper methods cache nothing themselves.
   */
  private DeepLinkCreator deepLinkCreator() {
    return new DeepLinkCreator(new UriWrapper(), new IntentWrapper());
  }

  private DeeplinkParser deeplinkParser() {
    return new DeeplinkParser(apiProvider.get());
  }

  private EmergencyContact emergencyContact() {
    // The instance is built first and its members are injected afterwards, so those members are
    // unset while the constructor runs.
    return injectEmergencyContact(EmergencyContact_Factory.newInstance());
  }

  private GlideBitmapLoader glideBitmapLoader() {
    return new GlideBitmapLoader(ApplicationModule_ProvidesContextFactory.providesContext(applicationModule));
  }

  private GooglePlacesWrapper googlePlacesWrapper() {
    return new GooglePlacesWrapper(providesPlacesClientProvider.get());
  }

  private ImageUploadApi imageUploadApi() {
    // Uploads use unauthorizedRetrofit(), unlike imagesApi() and inboxApi(), which share
    // provideRetrofitProvider, so one ImageUploadClient talks through two Retrofit setups.
    return RetrofitModule_ProvideImageUploadApiFactory.provideImageUploadApi(retrofitModule, unauthorizedRetrofit());
  }

  private ImagesApi imagesApi() {
    return RetrofitModule_ProvideImagesApiFactory.provideImagesApi(retrofitModule, provideRetrofitProvider.get());
  }

  private ImageUploadClient imageUploadClient() {
    return new ImageUploadClient(imageUploadApi(), imagesApi());
  }

  private InboxApi inboxApi() {
    return RetrofitModule_ProvideInboxApiFactory.provideInboxApi(retrofitModule, provideRetrofitProvider.get());
  }

  private InboxClient inboxClient() {
    return new InboxClient(inboxApi());
  }
}
