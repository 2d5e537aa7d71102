/*
 * Fills the two injected fields of a StayDetailsDialog: its holder and its EmergencyContact.
 * injectMembers asks each provider once per call. When holderProvider is a
 * StayDetailsDialog_Holder_Factory, that call builds a fresh holder with all eighteen of its own
 * fields already set.
 */
package com.eltatra.android.ui.stay;

import com.eltatra.android.utils.EmergencyContact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StayDetailsDialog_MembersInjector implements MembersInjector<StayDetailsDialog> {
  private final Provider<StayDetailsDialog.Holder> holderProvider;

  private final Provider<EmergencyContact> emergencyContactProvider;

  public StayDetailsDialog_MembersInjector(Provider<StayDetailsDialog.Holder> holderProvider,
      Provider<EmergencyContact> emergencyContactProvider) {
    this.holderProvider = holderProvider;
    this.emergencyContactProvider = emergencyContactProvider;
  }

  public static MembersInjector<StayDetailsDialog> create(
      Provider<StayDetailsDialog.Holder> holderProvider,
      Provider<EmergencyContact> emergencyContactProvider) {
    return new StayDetailsDialog_MembersInjector(holderProvider, emergencyContactProvider);
  }

  @Override
  public void injectMembers(StayDetailsDialog instance) {
    injectHolder(instance, holderProvider.get());
    // The dialog gets its EmergencyContact from a provider separate from the one that fills the
    // holder's field. The two are the same object only if both providers return the same instance.
    injectEmergencyContact(instance, emergencyContactProvider.get());
  }

  // Assigns directly, with no null check, to the dialog's package-visible holder field.
  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDetailsDialog.holder")
  public static void injectHolder(StayDetailsDialog instance,
      StayDetailsDialog.Holder holder) {
    instance.holder = holder;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.stay.StayDetailsDialog.emergencyContact")
  public static void injectEmergencyContact(StayDetailsDialog instance,
      EmergencyContact emergencyContact) {
    instance.emergencyContact = emergencyContact;
  }
}
