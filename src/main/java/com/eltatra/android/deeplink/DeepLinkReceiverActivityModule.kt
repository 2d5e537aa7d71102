/*
 * Dagger module that binds DeepLinkReceiverActivity as the Activity in its graph and includes
 * ActivityModule's bindings.
 */
package com.eltatra.android.deeplink

import android.app.Activity
import com.eltatra.android.injection.ActivityModule
import dagger.Binds
import dagger.Module

@Module(includes = arrayOf(ActivityModule::class))
abstract class DeepLinkReceiverActivityModule {
    @Binds
    abstract fun bindActivity(deepLinkReceiverActivity: DeepLinkReceiverActivity): Activity
}
