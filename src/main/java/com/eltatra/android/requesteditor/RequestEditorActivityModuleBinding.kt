/*
 * Dagger module that supplies RequestEditorActivity wherever an Activity is injected.
 */
package com.eltatra.android.requesteditor

import android.app.Activity
import dagger.Binds
import dagger.Module

@Module
abstract class RequestEditorActivityModuleBinding {
    @Binds
    abstract fun bindActivity(activity: RequestEditorActivity): Activity
}
