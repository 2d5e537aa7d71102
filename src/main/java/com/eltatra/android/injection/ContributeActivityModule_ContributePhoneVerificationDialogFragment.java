/*
 * Registers how dagger.android injects PhoneVerificationDialogFragment: a subcomponent is declared
 * for that fragment, and its factory is bound into a map keyed by the fragment's class. At
 * injection time the fragment's class selects that factory, which builds a subcomponent to fill
 * the fragment's members.
 */
package com.eltatra.android.injection;

import com.eltatra.android.requesteditor.phoneverification.PhoneVerificationDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ContributeActivityModule_ContributePhoneVerificationDialogFragment.PhoneVerificationDialogFragmentSubcomponent.class)
public abstract class ContributeActivityModule_ContributePhoneVerificationDialogFragment {
  private ContributeActivityModule_ContributePhoneVerificationDialogFragment() {}

  /**
   * The ClassKey must be the exact fragment class; a mismatch leaves the fragment with no factory
   * in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(PhoneVerificationDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneVerificationDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PhoneVerificationDialogFragmentSubcomponent extends AndroidInjector<PhoneVerificationDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhoneVerificationDialogFragment> {}
  }
}
