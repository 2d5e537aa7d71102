/*
 * Injection factory for ImageSelectionRepository, which needs four dependencies: a file provider
 * wrapper, a permission requester, an activity-result helper and resources. The constructor only
 * stores the four providers; nothing is resolved until get. Each get call reads every provider
 * once, in that order, and passes the results to newInstance, which calls the repository
 * constructor with them in the same order. create builds the factory from the providers, and
 * newInstance lets callers construct the repository from values they already hold.
 */
package com.eltatra.android.images.repository;

import android.content.res.Resources;

import com.eltatra.android.images.FileProviderWrapper;
import com.eltatra.android.permissions.RxPermissionRequester;
import com.eltatra.android.reactive.RxActivityResult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
@DaggerGenerated
public final class ImageSelectionRepository_Factory implements Factory<ImageSelectionRepository> {
  /**
   * Source of the FileProviderWrapper passed as the repository's first constructor argument.
   */
  private final Provider<FileProviderWrapper> fileProvider;

  private final Provider<RxPermissionRequester> permissionRequesterProvider;

  private final Provider<RxActivityResult> rxActivityResultProvider;

  private final Provider<Resources> resourcesProvider;

  public ImageSelectionRepository_Factory(Provider<FileProviderWrapper> fileProvider,
      Provider<RxPermissionRequester> permissionRequesterProvider,
      Provider<RxActivityResult> rxActivityResultProvider,
      Provider<Resources> resourcesProvider) {
    this.fileProvider = fileProvider;
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.rxActivityResultProvider = rxActivityResultProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ImageSelectionRepository get() {
    // Returns a new repository each call; any caching depends on the providers passed in, not on
    // this factory.
    return newInstance(fileProvider.get(), permissionRequesterProvider.get(), rxActivityResultProvider.get(), resourcesProvider.get());
  }

  public static ImageSelectionRepository_Factory create(
      Provider<FileProviderWrapper> fileProvider,
      Provider<RxPermissionRequester> permissionRequesterProvider,
      Provider<RxActivityResult> rxActivityResultProvider,
      Provider<Resources> resourcesProvider) {
    return new ImageSelectionRepository_Factory(fileProvider, permissionRequesterProvider, rxActivityResultProvider, resourcesProvider);
  }

  /**
   * Argument order must match the repository constructor exactly, since it is forwarded unchanged.
   */
  public static ImageSelectionRepository newInstance(FileProviderWrapper fileProvider,
      RxPermissionRequester permissionRequester, RxActivityResult rxActivityResult,
      Resources resources) {
    return new ImageSelectionRepository(fileProvider, permissionRequester, rxActivityResult, resources);
  }
}
