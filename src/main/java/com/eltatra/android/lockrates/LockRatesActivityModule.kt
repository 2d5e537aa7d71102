/*
 * Dagger module that binds LockRatesActivity as the BaseRoverActivity its injected code receives.
 */
package com.eltatra.android.lockrates

import com.eltatra.android.injection.BaseRoverActivity

import dagger.Binds
import dagger.Module

@Module
abstract class LockRatesActivityModule() {

    @Binds
    abstract fun bindActivity(activity: LockRatesActivity): BaseRoverActivity

}
