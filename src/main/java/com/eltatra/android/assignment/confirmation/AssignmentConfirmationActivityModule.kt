/*
 * Dagger module that supplies the confirmation activity wherever a FragmentActivity is injected
 * and includes the presenter module's bindings.
 */
package com.eltatra.android.assignment.confirmation

import androidx.fragment.app.FragmentActivity

import dagger.Binds
import dagger.Module

@Module(includes = [AssignmentConfirmationPresenterModule::class])
abstract class AssignmentConfirmationActivityModule {

    @Binds
    abstract fun bindFragmentActivity(activity: AssignmentConfirmationActivity): FragmentActivity
}
