/*
 * Sets up field injection for PhoneVerificationDialogFragment. A subcomponent is declared for that
 * fragment, and its Factory is bound into a map keyed by the fragment's class, so an Android
 * injector can find that factory from the fragment's class and inject the fragment.
 */
package com.eltatra.android.ui.stay;

import com.eltatra.android.requesteditor.phoneverification.PhoneVerificationDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = UpdateStayActivityContributesFragmentModule_ContributePhoneVerificationDialogFragment.PhoneVerificationDialogFragmentSubcomponent.class
)
public abstract class UpdateStayActivityContributesFragmentModule_ContributePhoneVerificationDialogFragment {

    /**
     * The private constructor stops anyone from creating the module, whose only binding is
     * abstract.
     */
    private UpdateStayActivityContributesFragmentModule_ContributePhoneVerificationDialogFragment() { }

    @Binds
    @IntoMap
    @ClassKey(PhoneVerificationDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneVerificationDialogFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PhoneVerificationDialogFragmentSubcomponent extends AndroidInjector<PhoneVerificationDialogFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PhoneVerificationDialogFragment> { }
    }

}
