/*
 * Returns LogManager.Remote each time a LogManager.RemoteLoggerImpl is requested, with no scope.
 */
package com.eltatra.android.injection

import com.eltatra.api.LogManager

import dagger.Module
import dagger.Provides

@Module
class LoggerModule {

    @Provides
    fun providesRemoteLogger(): LogManager.RemoteLoggerImpl = LogManager.Remote
}
