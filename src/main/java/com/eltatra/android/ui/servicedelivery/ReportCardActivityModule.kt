/*
 * Dagger module that binds ReportCardActivity as both Activity and AppCompatActivity, so
 * dependencies asking for either type receive it.
 */
package com.eltatra.android.ui.servicedelivery

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import dagger.Binds
import dagger.Module

@Module
abstract class ReportCardActivityModule {
    @Binds
    abstract fun bindActivity(activity: ReportCardActivity): Activity

    @Binds
    abstract fun bindAppCompatActivity(activity: ReportCardActivity): AppCompatActivity
}
