/*
 * Fills the injectable fields of an ActiveVisitFragment from eight providers. injectMembers() sets
 * the two fields inherited from the base fragment through BaseRoverFragment_MembersInjector, then
 * the six fields the fragment declares, each through its own public static setter. The setters
 * write the fields directly, so those fields cannot be private, and their static form lets
 * injectors for subclasses reuse them. No value is cached here, and each injectMembers() call
 * queries every provider again.
 */
package com.eltatra.android.ui.dashboard.v2;

import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.ui.dashboard.v2.dialog.MediaTypeSelectorDialog;
import com.eltatra.android.utils.EmergencyContact;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActiveVisitFragment_MembersInjector implements MembersInjector<ActiveVisitFragment> {
  // Only schedulersProvider and loginHelperProvider feed base-class fields. The other six
  // providers map to fields of ActiveVisitFragment itself.
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<ActiveVisitPresenter> activeVisitPresenterProvider;

  private final Provider<ActiveVisitPhotoPresenter> activeVisitPhotoPresenterProvider;

  private final Provider<MediaTypeSelectorDialog> mediaTypeSelectorDialogProvider;

  private final Provider<PetPhotoAdapter> petPhotoAdapterProvider;

  private final Provider<ActiveVisitCompletedWalksAdapter> completedWalksAdapterProvider;

  private final Provider<EmergencyContact> emergencyContactProvider;

  // Stores the providers without resolving them. The parameter order is the same as in create()
  // and must stay aligned with it.
  public ActiveVisitFragment_MembersInjector(Provider<RoverSchedulers> schedulersProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<ActiveVisitPresenter> activeVisitPresenterProvider,
      Provider<ActiveVisitPhotoPresenter> activeVisitPhotoPresenterProvider,
      Provider<MediaTypeSelectorDialog> mediaTypeSelectorDialogProvider,
      Provider<PetPhotoAdapter> petPhotoAdapterProvider,
      Provider<ActiveVisitCompletedWalksAdapter> completedWalksAdapterProvider,
      Provider<EmergencyContact> emergencyContactProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.activeVisitPresenterProvider = activeVisitPresenterProvider;
    this.activeVisitPhotoPresenterProvider = activeVisitPhotoPresenterProvider;
    this.mediaTypeSelectorDialogProvider = mediaTypeSelectorDialogProvider;
    this.petPhotoAdapterProvider = petPhotoAdapterProvider;
    this.completedWalksAdapterProvider = completedWalksAdapterProvider;
    this.emergencyContactProvider = emergencyContactProvider;
  }

  // Static entry point that returns the injector through the MembersInjector interface. It
  // forwards the providers in order without calling them.
  public static MembersInjector<ActiveVisitFragment> create(
      Provider<RoverSchedulers> schedulersProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<ActiveVisitPresenter> activeVisitPresenterProvider,
      Provider<ActiveVisitPhotoPresenter> activeVisitPhotoPresenterProvider,
      Provider<MediaTypeSelectorDialog> mediaTypeSelectorDialogProvider,
      Provider<PetPhotoAdapter> petPhotoAdapterProvider,
      Provider<ActiveVisitCompletedWalksAdapter> completedWalksAdapterProvider,
      Provider<EmergencyContact> emergencyContactProvider) {
    return new ActiveVisitFragment_MembersInjector(schedulersProvider, loginHelperProvider, activeVisitPresenterProvider, activeVisitPhotoPresenterProvider, mediaTypeSelectorDialogProvider, petPhotoAdapterProvider, completedWalksAdapterProvider, emergencyContactProvider);
  }

  @Override
  public void injectMembers(ActiveVisitFragment instance) {
    // Base fields go first, so the inherited schedulers and login helper are already set when the
    // fragment's own fields are written. If any provider throws, every field after it stays unset.
    BaseRoverFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    injectActiveVisitPresenter(instance, activeVisitPresenterProvider.get());
    injectActiveVisitPhotoPresenter(instance, activeVisitPhotoPresenterProvider.get());
    // The dialog and both adapters are taken from providers on every injection. A fragment
    // injected twice therefore gets whatever its bindings supply on the second call, and those
    // values replace the earlier ones.
    injectMediaTypeSelectorDialog(instance, mediaTypeSelectorDialogProvider.get());
    injectPetPhotoAdapter(instance, petPhotoAdapterProvider.get());
    injectCompletedWalksAdapter(instance, completedWalksAdapterProvider.get());
    injectEmergencyContact(instance, emergencyContactProvider.get());
  }

  // Follows the same pattern as the other five setters. It does no null check, so a null returned
  // by the provider is stored as is.
  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.v2.ActiveVisitFragment.activeVisitPresenter")
  public static void injectActiveVisitPresenter(ActiveVisitFragment instance,
      ActiveVisitPresenter activeVisitPresenter) {
    instance.activeVisitPresenter = activeVisitPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.v2.ActiveVisitFragment.activeVisitPhotoPresenter")
  public static void injectActiveVisitPhotoPresenter(ActiveVisitFragment instance,
      ActiveVisitPhotoPresenter activeVisitPhotoPresenter) {
    instance.activeVisitPhotoPresenter = activeVisitPhotoPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.v2.ActiveVisitFragment.mediaTypeSelectorDialog")
  public static void injectMediaTypeSelectorDialog(ActiveVisitFragment instance,
      MediaTypeSelectorDialog mediaTypeSelectorDialog) {
    instance.mediaTypeSelectorDialog = mediaTypeSelectorDialog;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.v2.ActiveVisitFragment.petPhotoAdapter")
  public static void injectPetPhotoAdapter(ActiveVisitFragment instance,
      PetPhotoAdapter petPhotoAdapter) {
    instance.petPhotoAdapter = petPhotoAdapter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.v2.ActiveVisitFragment.completedWalksAdapter")
  public static void injectCompletedWalksAdapter(ActiveVisitFragment instance,
      ActiveVisitCompletedWalksAdapter completedWalksAdapter) {
    instance.completedWalksAdapter = completedWalksAdapter;
  }

  // This is the last field set, so it stays unset whenever any earlier provider in injectMembers()
  // fails.
  @InjectedFieldSignature("com.eltatra.android.ui.dashboard.v2.ActiveVisitFragment.emergencyContact")
  public static void injectEmergencyContact(ActiveVisitFragment instance,
      EmergencyContact emergencyContact) {
    instance.emergencyContact = emergencyContact;
  }
}
