/*
 * Dagger module that generates an Android injector subcomponent for
 * PhoneVerificationDialogFragment, letting that fragment receive members injection.
 */
package com.eltatra.android.ui.stay

import com.eltatra.android.requesteditor.phoneverification.PhoneVerificationDialogFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class UpdateStayActivityContributesFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributePhoneVerificationDialogFragment(): PhoneVerificationDialogFragment
}
