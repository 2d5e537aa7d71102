/*
 * Builds VisitInProgressView instances for Dagger: get() creates the view with the Activity
 * constructor and then sets its four injected fields through VisitInProgressView_MembersInjector.
 * The PhotoGalleryCardBuilder provider is stored in the view as a provider rather than resolved,
 * so the view can ask it for a builder for each photo card it creates later. The other three
 * providers are resolved once per view. create() and newInstance() are static helpers for the two
 * steps.
 */
package com.eltatra.android.ui.dashboard;

import android.app.Activity;
import android.view.LayoutInflater;

import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.android.ui.today.builders.ActiveVisitCardBuilder;
import com.eltatra.android.ui.today.builders.PhotoGalleryCardBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VisitInProgressView_Factory implements Factory<VisitInProgressView> {
  private final Provider<Activity> contextProvider;

  private final Provider<ServiceDeliveryDataClient> clientProvider;

  private final Provider<ActiveVisitCardBuilder> activeVisitCardProvider;

  private final Provider<PhotoGalleryCardBuilder> photoGalleryCardBuilderProvider;

  private final Provider<LayoutInflater> injectInflaterProvider;

  public VisitInProgressView_Factory(Provider<Activity> contextProvider,
      Provider<ServiceDeliveryDataClient> clientProvider,
      Provider<ActiveVisitCardBuilder> activeVisitCardProvider,
      Provider<PhotoGalleryCardBuilder> photoGalleryCardBuilderProvider,
      Provider<LayoutInflater> injectInflaterProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.activeVisitCardProvider = activeVisitCardProvider;
    this.photoGalleryCardBuilderProvider = photoGalleryCardBuilderProvider;
    this.injectInflaterProvider = injectInflaterProvider;
  }

  @Override
  public VisitInProgressView get() {
    // The view exists before its fields are set, so nothing in its constructor may use client,
    // activeVisitCard or injectInflater.
    VisitInProgressView instance = newInstance(contextProvider.get());
    VisitInProgressView_MembersInjector.injectClient(instance, clientProvider.get());
    VisitInProgressView_MembersInjector.injectActiveVisitCard(instance, activeVisitCardProvider.get());
    VisitInProgressView_MembersInjector.injectPhotoGalleryCardBuilderProvider(instance, photoGalleryCardBuilderProvider);
    VisitInProgressView_MembersInjector.injectInjectInflater(instance, injectInflaterProvider.get());
    return instance;
  }

  public static VisitInProgressView_Factory create(Provider<Activity> contextProvider,
      Provider<ServiceDeliveryDataClient> clientProvider,
      Provider<ActiveVisitCardBuilder> activeVisitCardProvider,
      Provider<PhotoGalleryCardBuilder> photoGalleryCardBuilderProvider,
      Provider<LayoutInflater> injectInflaterProvider) {
    return new VisitInProgressView_Factory(contextProvider, clientProvider, activeVisitCardProvider, photoGalleryCardBuilderProvider, injectInflaterProvider);
  }

  // Only the one-argument Activity constructor is used here; the two constructors taking an
  // AttributeSet are not reached through this factory.
  public static VisitInProgressView newInstance(Activity context) {
    return new VisitInProgressView(context);
  }
}
