/*
 * Posts each submitted runnable to an Android Handler, tagged with this executor as token, so
 * clearPending can drop all still-queued work in one call. ThreadModule supplies the shared
 * UI-thread and background executors.
 */
package com.eltatra.android.utils;

import android.os.Handler;
import android.os.SystemClock;

import com.eltatra.api.async.RoverExecutors;

import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Named;

public class Executor extends com.eltatra.api.async.Executor {
    private final Handler handler;

    public Executor() {
        // A Handler created here binds to the calling thread's looper.
        this(new Handler());
    }

    public void clearPending() {
        handler.removeCallbacksAndMessages(this);
    }

    protected Handler getHandler() {
        return handler;
    }

    @Override
    public void submit(Runnable runnable) {
        // The token is what lets clearPending find this runnable later.
        handler.postAtTime(runnable, this, SystemClock.uptimeMillis());
    }


    @Inject
    public Executor(Handler handler) {
        this.handler = handler;
    }

    @dagger.Module
    public static class ThreadModule {

        @Provides
        public com.eltatra.api.async.Executor provideExecutor() {
            return RoverExecutors.UI_THREAD_EXECUTOR();
        }

        @Provides
        @Named("background")
        public com.eltatra.api.async.Executor provideBackgroundExecutor() {
            return RoverExecutors.BACKGROUND_EXECUTOR();
        }
    }
}
