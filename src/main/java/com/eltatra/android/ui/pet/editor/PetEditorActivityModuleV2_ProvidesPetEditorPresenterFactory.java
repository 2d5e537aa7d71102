/*
 * Builds a PetEditorPresenter by handing six dependencies to the providesPetEditorPresenter method
 * of PetEditorActivityModuleV2. It follows Dagger's Factory contract: a component calls create (or
 * the constructor) once with the module and six providers, then calls get whenever it needs a
 * presenter. get resolves each provider and passes the values to the static
 * providesPetEditorPresenter, which calls the module method and rejects a null result. Every get
 * call uses the same module object, and each call looks up the dependencies again.
 */
package com.eltatra.android.ui.pet.editor;

import com.eltatra.android.images.repository.ImageSelectionRepository;
import com.eltatra.android.images.repository.ImageUploadRepository;
import com.eltatra.android.ui.dashboard.v2.dialog.MediaTypeSelectorDialog;
import com.eltatra.android.utils.CacheRepository;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("unchecked")
public final class PetEditorActivityModuleV2_ProvidesPetEditorPresenterFactory implements Factory<PetEditorPresenter> {
  /**
   * The module whose providesPetEditorPresenter method builds the presenter. It is stored as a
   * plain object rather than a Provider, so the same module serves every call.
   */
  private final PetEditorActivityModuleV2 module;

  /**
   * The field names do not match the types. This one carries the ImageUploadRepository, and
   * imagesRepositoryProvider carries the PetEditorRepository. get and the static method pair them
   * by type and position, not by name.
   */
  private final Provider<ImageUploadRepository> repositoryProvider;

  private final Provider<PetEditorRepository> imagesRepositoryProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<MediaTypeSelectorDialog> dialogProvider;

  private final Provider<ImageSelectionRepository> imageSelectionRepositoryProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  public PetEditorActivityModuleV2_ProvidesPetEditorPresenterFactory(
      PetEditorActivityModuleV2 module,
      Provider<ImageUploadRepository> repositoryProvider,
      Provider<PetEditorRepository> imagesRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<MediaTypeSelectorDialog> dialogProvider,
      Provider<ImageSelectionRepository> imageSelectionRepositoryProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.dialogProvider = dialogProvider;
    this.imageSelectionRepositoryProvider = imageSelectionRepositoryProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
  }

  @Override
  public PetEditorPresenter get() {
    // The arguments follow the order of the module method's parameters: upload repository, pet
    // editor repository, cache, dialog, image selection, then schedulers. A provider that throws
    // stops the call before the module is reached.
    return providesPetEditorPresenter(
        module,
        repositoryProvider.get(),
        imagesRepositoryProvider.get(),
        cacheRepositoryProvider.get(),
        dialogProvider.get(),
        imageSelectionRepositoryProvider.get(),
        roverSchedulersProvider.get());
  }

  /**
   * Same effect as the constructor. Component code can build the factory through this static
   * method without naming the constructor.
   */
  public static PetEditorActivityModuleV2_ProvidesPetEditorPresenterFactory create(
      PetEditorActivityModuleV2 module,
      Provider<ImageUploadRepository> repositoryProvider,
      Provider<PetEditorRepository> imagesRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<MediaTypeSelectorDialog> dialogProvider,
      Provider<ImageSelectionRepository> imageSelectionRepositoryProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    return new PetEditorActivityModuleV2_ProvidesPetEditorPresenterFactory(module, repositoryProvider, imagesRepositoryProvider, cacheRepositoryProvider, dialogProvider, imageSelectionRepositoryProvider, roverSchedulersProvider);
  }

  public static PetEditorPresenter providesPetEditorPresenter(
      PetEditorActivityModuleV2 instance, ImageUploadRepository repository,
      PetEditorRepository imagesRepository, CacheRepository cacheRepository,
      MediaTypeSelectorDialog dialog, ImageSelectionRepository imageSelectionRepository,
      RoverSchedulers roverSchedulers) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so a null presenter never reaches the caller. Any other result is returned as the module
    // produced it.
    return Preconditions.checkNotNullFromProvides(instance.providesPetEditorPresenter(repository, imagesRepository, cacheRepository, dialog, imageSelectionRepository, roverSchedulers));
  }
}
