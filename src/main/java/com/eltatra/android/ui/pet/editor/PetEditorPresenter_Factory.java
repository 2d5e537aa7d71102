/*
 * Builds a PetEditorPresenter by calling its constructor directly with six dependencies, without
 * going through PetEditorActivityModuleV2. A component calls create with one provider per
 * constructor parameter, then calls get for each presenter it needs. get resolves all six
 * providers and passes them to newInstance. Code that already holds the six dependencies can call
 * newInstance to build a presenter without providers.
 */
package com.eltatra.android.ui.pet.editor;

import com.eltatra.android.images.repository.ImageSelectionRepository;
import com.eltatra.android.images.repository.ImageUploadRepository;
import com.eltatra.android.ui.dashboard.v2.dialog.MediaTypeSelectorDialog;
import com.eltatra.android.utils.CacheRepository;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PetEditorPresenter_Factory implements Factory<PetEditorPresenter> {
  // Apart from imageSelectorProvider, which supplies the ImageSelectionRepository, each field name
  // matches a constructor parameter plus the Provider suffix. The fields are final and set only by
  // the constructor.
  private final Provider<ImageUploadRepository> imageUploadRepositoryProvider;

  private final Provider<PetEditorRepository> petRepositoryProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<MediaTypeSelectorDialog> mediaTypeSelectorDialogProvider;

  private final Provider<ImageSelectionRepository> imageSelectorProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  public PetEditorPresenter_Factory(Provider<ImageUploadRepository> imageUploadRepositoryProvider,
      Provider<PetEditorRepository> petRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<MediaTypeSelectorDialog> mediaTypeSelectorDialogProvider,
      Provider<ImageSelectionRepository> imageSelectorProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    this.imageUploadRepositoryProvider = imageUploadRepositoryProvider;
    this.petRepositoryProvider = petRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.mediaTypeSelectorDialogProvider = mediaTypeSelectorDialogProvider;
    this.imageSelectorProvider = imageSelectorProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
  }

  @Override
  public PetEditorPresenter get() {
    // Each call resolves every provider again and builds the presenter with new. Two get calls
    // therefore never return the same object, even if the providers do.
    return newInstance(imageUploadRepositoryProvider.get(), petRepositoryProvider.get(), cacheRepositoryProvider.get(), mediaTypeSelectorDialogProvider.get(), imageSelectorProvider.get(), roverSchedulersProvider.get());
  }

  public static PetEditorPresenter_Factory create(
      Provider<ImageUploadRepository> imageUploadRepositoryProvider,
      Provider<PetEditorRepository> petRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<MediaTypeSelectorDialog> mediaTypeSelectorDialogProvider,
      Provider<ImageSelectionRepository> imageSelectorProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    return new PetEditorPresenter_Factory(imageUploadRepositoryProvider, petRepositoryProvider, cacheRepositoryProvider, mediaTypeSelectorDialogProvider, imageSelectorProvider, roverSchedulersProvider);
  }

  public static PetEditorPresenter newInstance(ImageUploadRepository imageUploadRepository,
      PetEditorRepository petRepository, CacheRepository cacheRepository,
      MediaTypeSelectorDialog mediaTypeSelectorDialog, ImageSelectionRepository imageSelector,
      RoverSchedulers roverSchedulers) {
    // No null check is made, unlike in the module path, because a constructor call cannot return
    // null.
    return new PetEditorPresenter(imageUploadRepository, petRepository, cacheRepository, mediaTypeSelectorDialog, imageSelector, roverSchedulers);
  }
}
