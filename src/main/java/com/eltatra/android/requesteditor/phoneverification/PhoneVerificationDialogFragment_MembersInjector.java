/*
 * Fills three fields of an existing PhoneVerificationDialogFragment: the phone formatter, the
 * presenter and the schedulers. Each provider is held for the injector's lifetime and queried once
 * per injectMembers call, in the order formatter, presenter, schedulers. Nothing else on the
 * fragment is called, so fragment code that reads these fields must run only after injection, or
 * it finds them unset. The public static setters let a component assign a single field from a
 * value it already has.
 */
package com.eltatra.android.requesteditor.phoneverification;

import com.eltatra.android.utils.PhoneNumberFormatter;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PhoneVerificationDialogFragment_MembersInjector implements MembersInjector<PhoneVerificationDialogFragment> {
  private final Provider<PhoneNumberFormatter> phoneFormatterProvider;

  private final Provider<PhoneVerificationPresenter> presenterProvider;

  private final Provider<RoverSchedulers> roverSchedulersProvider;

  public PhoneVerificationDialogFragment_MembersInjector(
      Provider<PhoneNumberFormatter> phoneFormatterProvider,
      Provider<PhoneVerificationPresenter> presenterProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    this.phoneFormatterProvider = phoneFormatterProvider;
    this.presenterProvider = presenterProvider;
    this.roverSchedulersProvider = roverSchedulersProvider;
  }

  public static MembersInjector<PhoneVerificationDialogFragment> create(
      Provider<PhoneNumberFormatter> phoneFormatterProvider,
      Provider<PhoneVerificationPresenter> presenterProvider,
      Provider<RoverSchedulers> roverSchedulersProvider) {
    return new PhoneVerificationDialogFragment_MembersInjector(phoneFormatterProvider, presenterProvider, roverSchedulersProvider);
  }

  @Override
  public void injectMembers(PhoneVerificationDialogFragment instance) {
    // Each get() happens here rather than in the constructor, so an unscoped presenter binding
    // yields a new presenter for every fragment injected.
    injectPhoneFormatter(instance, phoneFormatterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRoverSchedulers(instance, roverSchedulersProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.requesteditor.phoneverification.PhoneVerificationDialogFragment.phoneFormatter")
  public static void injectPhoneFormatter(PhoneVerificationDialogFragment instance,
      PhoneNumberFormatter phoneFormatter) {
    instance.phoneFormatter = phoneFormatter;
  }

  @InjectedFieldSignature("com.eltatra.android.requesteditor.phoneverification.PhoneVerificationDialogFragment.presenter")
  public static void injectPresenter(PhoneVerificationDialogFragment instance,
      PhoneVerificationPresenter presenter) {
    // Assigns the field directly, so presenter must stay non-private and reachable from this
    // package.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.eltatra.android.requesteditor.phoneverification.PhoneVerificationDialogFragment.roverSchedulers")
  public static void injectRoverSchedulers(PhoneVerificationDialogFragment instance,
      RoverSchedulers roverSchedulers) {
    instance.roverSchedulers = roverSchedulers;
  }
}
