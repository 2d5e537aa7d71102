/*
 * Dagger module that provides CareInfoActivity wherever a plain Activity is injected.
 */
package com.eltatra.android.ui.dashboard.v2

import android.app.Activity
import dagger.Binds
import dagger.Module

@Module
abstract class CareInfoActivityModule {
    @Binds
    abstract fun bindActivity(activity: CareInfoActivity): Activity
}
