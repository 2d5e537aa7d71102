/*
 * Fills the injectable fields of an already constructed PrecommitEditorFragmentV2. The constructor
 * and create only store seven providers. injectMembers then resolves each one and writes the value
 * into the fragment: first the schedulers and login helper through
 * BaseRoverFragment_MembersInjector, then the presenter, photo presenter, media type dialog, pet
 * photo adapter and rating presenter through the static inject methods below. The fields stay
 * unset until injectMembers has run, so the fragment must be injected before it reads them.
 */
package com.eltatra.android.ui.dashboard.v2.precommit;

import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.rating.AppRatingPresenter;
import com.eltatra.android.ui.dashboard.v2.ActiveVisitPhotoPresenter;
import com.eltatra.android.ui.dashboard.v2.PetPhotoAdapter;
import com.eltatra.android.ui.dashboard.v2.dialog.MediaTypeSelectorDialog;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PrecommitEditorFragmentV2_MembersInjector implements MembersInjector<PrecommitEditorFragmentV2> {
  // The first two providers serve fields set through BaseRoverFragment_MembersInjector; the other
  // five serve fields assigned directly by this class.
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<PrecommitEditorPresenter> presenterProvider;

  private final Provider<ActiveVisitPhotoPresenter> activeVisitPhotoPresenterProvider;

  private final Provider<MediaTypeSelectorDialog> mediaTypeSelectorDialogProvider;

  private final Provider<PetPhotoAdapter> petPhotoAdapterProvider;

  private final Provider<AppRatingPresenter> appRatingPresenterProvider;

  // Providers are only stored here and not called, so building the injector resolves no
  // dependencies.
  public PrecommitEditorFragmentV2_MembersInjector(
      Provider<RoverSchedulers> schedulersProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<PrecommitEditorPresenter> presenterProvider,
      Provider<ActiveVisitPhotoPresenter> activeVisitPhotoPresenterProvider,
      Provider<MediaTypeSelectorDialog> mediaTypeSelectorDialogProvider,
      Provider<PetPhotoAdapter> petPhotoAdapterProvider,
      Provider<AppRatingPresenter> appRatingPresenterProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.presenterProvider = presenterProvider;
    this.activeVisitPhotoPresenterProvider = activeVisitPhotoPresenterProvider;
    this.mediaTypeSelectorDialogProvider = mediaTypeSelectorDialogProvider;
    this.petPhotoAdapterProvider = petPhotoAdapterProvider;
    this.appRatingPresenterProvider = appRatingPresenterProvider;
  }

  // Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
  // this concrete class.
  public static MembersInjector<PrecommitEditorFragmentV2> create(
      Provider<RoverSchedulers> schedulersProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<PrecommitEditorPresenter> presenterProvider,
      Provider<ActiveVisitPhotoPresenter> activeVisitPhotoPresenterProvider,
      Provider<MediaTypeSelectorDialog> mediaTypeSelectorDialogProvider,
      Provider<PetPhotoAdapter> petPhotoAdapterProvider,
      Provider<AppRatingPresenter> appRatingPresenterProvider) {
    return new PrecommitEditorFragmentV2_MembersInjector(schedulersProvider, loginHelperProvider, presenterProvider, activeVisitPhotoPresenterProvider, mediaTypeSelectorDialogProvider, petPhotoAdapterProvider, appRatingPresenterProvider);
  }

  @Override
  public void injectMembers(PrecommitEditorFragmentV2 instance) {
    // The base-class fields are written first, then the fragment's own. Each provider is queried
    // once per call, so injecting the same fragment twice replaces every field with values from a
    // second round of provider calls.
    BaseRoverFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectActiveVisitPhotoPresenter(instance, activeVisitPhotoPresenterProvider.get());
    injectMediaTypeSelectorDialog(instance, mediaTypeSelectorDialogProvider.get());
    injectPetPhotoAdapter(instance, petPhotoAdapterProvider.get());
    injectAppRatingPresenter(instance, appRatingPresenterProvider.get());
  }

  // Each inject method assigns the field directly, which compiles only because the target field is
  // not private and this class sits in the fragment's package; the annotation records the exact
  // field being set.
  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.v2.precommit.PrecommitEditorFragmentV2.presenter")
  public static void injectPresenter(PrecommitEditorFragmentV2 instance,
      PrecommitEditorPresenter presenter) {
    // The value is stored as given with no null check, and it overwrites any earlier value in the
    // field.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.v2.precommit.PrecommitEditorFragmentV2.activeVisitPhotoPresenter")
  public static void injectActiveVisitPhotoPresenter(PrecommitEditorFragmentV2 instance,
      ActiveVisitPhotoPresenter activeVisitPhotoPresenter) {
    instance.activeVisitPhotoPresenter = activeVisitPhotoPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.v2.precommit.PrecommitEditorFragmentV2.mediaTypeSelectorDialog")
  public static void injectMediaTypeSelectorDialog(PrecommitEditorFragmentV2 instance,
      MediaTypeSelectorDialog mediaTypeSelectorDialog) {
    instance.mediaTypeSelectorDialog = mediaTypeSelectorDialog;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.v2.precommit.PrecommitEditorFragmentV2.petPhotoAdapter")
  public static void injectPetPhotoAdapter(PrecommitEditorFragmentV2 instance,
      PetPhotoAdapter petPhotoAdapter) {
    instance.petPhotoAdapter = petPhotoAdapter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.v2.precommit.PrecommitEditorFragmentV2.appRatingPresenter")
  public static void injectAppRatingPresenter(PrecommitEditorFragmentV2 instance,
      AppRatingPresenter appRatingPresenter) {
    instance.appRatingPresenter = appRatingPresenter;
  }
}
