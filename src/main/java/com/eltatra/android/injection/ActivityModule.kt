/*
 * Supplies a LayoutInflater created from whatever Activity the injecting graph binds.
 */
package com.eltatra.android.injection

import android.app.Activity
import android.view.LayoutInflater
import dagger.Module
import dagger.Provides

@Module
class ActivityModule {
    @Provides
    fun provideLayoutInflater(activity: Activity): LayoutInflater = LayoutInflater.from(activity)
}
