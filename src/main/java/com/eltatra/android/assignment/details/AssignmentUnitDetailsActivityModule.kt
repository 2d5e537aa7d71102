/*
 * Dagger module that binds this details activity to the BaseRoverActivity type, so injection that
 * asks for the base type receives this screen.
 */
package com.eltatra.android.assignment.details

import com.eltatra.android.injection.BaseRoverActivity
import dagger.Binds
import dagger.Module

@Module
abstract class AssignmentUnitDetailsActivityModule {

    @Binds
    abstract fun bindActivity(activity: AssignmentUnitDetailsActivity): BaseRoverActivity
}
