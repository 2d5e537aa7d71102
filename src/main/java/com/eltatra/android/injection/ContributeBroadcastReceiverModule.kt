/*
 * Registers a dagger-android injector for VideoCallBroadcastReceiver, so it gets its @Inject
 * members from the parent graph through a generated subcomponent that has no scope.
 */
package com.eltatra.android.injection

import com.eltatra.android.videocalls.VideoCallBroadcastReceiver

import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

@Module(includes = [AndroidSupportInjectionModule::class])
abstract class ContributeBroadcastReceiverModule {

    @ContributesAndroidInjector()
    abstract fun contributeVideoCallBroadcastReceiver(): VideoCallBroadcastReceiver
}
