/*
 * Dagger module that binds MessageThreadActivity both as a plain Activity and as the base activity
 * type, so requests for either receive this activity. It also includes the activity and logger
 * modules.
 */
package com.eltatra.android.messaging.thread

import android.app.Activity
import com.eltatra.android.injection.ActivityModule
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.injection.LoggerModule
import dagger.Binds
import dagger.Module

@Module(includes = [ActivityModule::class, LoggerModule::class])
abstract class MessageThreadActivityModule {

    @Binds
    abstract fun bindActivity(activity: MessageThreadActivity): Activity

    @Binds
    abstract fun bindBaseRoverActivity(activity: MessageThreadActivity): BaseRoverActivity
}
