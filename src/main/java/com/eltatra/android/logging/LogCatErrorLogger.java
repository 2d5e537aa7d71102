/*
 * Logger that forwards error, info, verbose and warning calls, with their tag, message and
 * optional throwable, to Android's Log, and drops debug calls.
 */
package com.eltatra.android.logging;

import android.util.Log;

import androidx.annotation.Nullable;

import com.eltatra.api.Logger;

public class LogCatErrorLogger implements Logger {
    @Override
    public void e(String tag, String message, @Nullable Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    @Override
    public void i(String tag, String message, @Nullable Throwable throwable) {
        Log.i(tag, message, throwable);
    }

    @Override
    public void v(String tag, String message, @Nullable Throwable throwable) {
        Log.v(tag, message, throwable);
    }

    @Override
    public void w(String tag, String message, @Nullable Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    /**
     * Debug output is discarded, so d() never reaches logcat through this logger.
     */
    @Override
    public void d(String tag, String message, @Nullable Throwable throwable) {
        // NO-OP - Error logger doesn't log anything other than e || i || v || w
    }

    /**
     * This logger keeps no metadata, so a metadata change needs no action here.
     */
    @Override
    public void onMetadataChanged() {

    }
}
