/*
 * Registers dagger-android injectors for two services, each through a generated subcomponent that
 * has no scope and no extra modules, so their @Inject members come only from the parent
 * component's bindings.
 */
package com.eltatra.android.injection

import com.eltatra.android.gcm.RoverFirebaseMessagingService
import com.eltatra.android.videocalls.VideoCallConnectionService

import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

@Module(includes = [AndroidSupportInjectionModule::class])
abstract class ContributeServiceModule {

    @ContributesAndroidInjector(
    )
    abstract fun contributeRoverFirebaseMessagingService(): RoverFirebaseMessagingService

    @ContributesAndroidInjector()
    abstract fun contributeVideoCallConnectionService(): VideoCallConnectionService
}
