/*
 * Sets the four injected fields of a VisitInProgressView that already exists, for example one
 * created through a constructor Dagger did not call. injectMembers() resolves the client, the
 * active visit card builder and the layout inflater once each. It stores the
 * PhotoGalleryCardBuilder provider itself, so the view can draw a builder per photo card. The
 * public static inject methods are also used by VisitInProgressView_Factory after it constructs a
 * view.
 */
package com.eltatra.android.ui.dashboard;

import android.view.LayoutInflater;

import com.eltatra.android.ui.servicedelivery.ServiceDeliveryDataClient;
import com.eltatra.android.ui.today.builders.ActiveVisitCardBuilder;
import com.eltatra.android.ui.today.builders.PhotoGalleryCardBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("QualifierMetadata")
public final class VisitInProgressView_MembersInjector implements MembersInjector<VisitInProgressView> {
  private final Provider<ServiceDeliveryDataClient> clientProvider;

  private final Provider<ActiveVisitCardBuilder> activeVisitCardProvider;

  private final Provider<PhotoGalleryCardBuilder> photoGalleryCardBuilderProvider;

  private final Provider<LayoutInflater> injectInflaterProvider;

  public VisitInProgressView_MembersInjector(Provider<ServiceDeliveryDataClient> clientProvider,
      Provider<ActiveVisitCardBuilder> activeVisitCardProvider,
      Provider<PhotoGalleryCardBuilder> photoGalleryCardBuilderProvider,
      Provider<LayoutInflater> injectInflaterProvider) {
    this.clientProvider = clientProvider;
    this.activeVisitCardProvider = activeVisitCardProvider;
    this.photoGalleryCardBuilderProvider = photoGalleryCardBuilderProvider;
    this.injectInflaterProvider = injectInflaterProvider;
  }

  public static MembersInjector<VisitInProgressView> create(
      Provider<ServiceDeliveryDataClient> clientProvider,
      Provider<ActiveVisitCardBuilder> activeVisitCardProvider,
      Provider<PhotoGalleryCardBuilder> photoGalleryCardBuilderProvider,
      Provider<LayoutInflater> injectInflaterProvider) {
    return new VisitInProgressView_MembersInjector(clientProvider, activeVisitCardProvider, photoGalleryCardBuilderProvider, injectInflaterProvider);
  }

  @Override
  public void injectMembers(VisitInProgressView instance) {
    injectClient(instance, clientProvider.get());
    injectActiveVisitCard(instance, activeVisitCardProvider.get());
    injectPhotoGalleryCardBuilderProvider(instance, photoGalleryCardBuilderProvider);
    injectInjectInflater(instance, injectInflaterProvider.get());
  }

  /**
   * Plain field assignments with no checks; a null argument is stored as given.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.VisitInProgressView.client")
  public static void injectClient(VisitInProgressView instance, ServiceDeliveryDataClient client) {
    instance.client = client;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.VisitInProgressView.activeVisitCard")
  public static void injectActiveVisitCard(VisitInProgressView instance,
      ActiveVisitCardBuilder activeVisitCard) {
    instance.activeVisitCard = activeVisitCard;
  }

  /**
   * Takes and stores the Provider, not a builder, so each get() inside the view's update() can
   * yield its own builder.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.VisitInProgressView.photoGalleryCardBuilderProvider")
  public static void injectPhotoGalleryCardBuilderProvider(VisitInProgressView instance,
      Provider<PhotoGalleryCardBuilder> photoGalleryCardBuilderProvider) {
    instance.photoGalleryCardBuilderProvider = photoGalleryCardBuilderProvider;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.VisitInProgressView.injectInflater")
  public static void injectInjectInflater(VisitInProgressView instance,
      LayoutInflater injectInflater) {
    instance.injectInflater = injectInflater;
  }
}
