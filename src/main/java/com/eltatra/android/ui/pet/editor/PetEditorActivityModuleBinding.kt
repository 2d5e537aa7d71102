/*
 * Dagger bindings that let a PetEditorActivity instance be injected wherever a BaseRoverActivity,
 * Activity or FragmentActivity is requested; PetEditorActivityModuleV2 includes this module.
 */
package com.eltatra.android.ui.pet.editor

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.eltatra.android.injection.BaseRoverActivity
import dagger.Binds
import dagger.Module

@Module
abstract class PetEditorActivityModuleBinding {

    @Binds
    abstract fun bindRoverActivity(activity: PetEditorActivity): BaseRoverActivity

    @Binds
    abstract fun bindActivity(activity: PetEditorActivity): Activity

    @Binds
    abstract fun bindFragmentActivity(activity: PetEditorActivity): FragmentActivity
}
