package com.eltatra.android.ui;

import android.app.Activity;
import android.content.Context;

import bolts.Task;

import com.eltatra.api.async.AsyncResult;

import io.reactivex.SingleTransformer;

/**
 * Instance wrapper for static methods from AsyncTaskWithDialog.
 */
public interface AsyncTaskWithDialogWrapper {
    <T> AsyncResult<T> fromAsyncResult(final Context context, AsyncResult<T> task);

    <T> AsyncResult<T> fromAsyncResult(final Context context, AsyncResult<T> task, int message);

    <Upstream> SingleTransformer<Upstream, Upstream> fromSingle(final Activity activity);

    <T> Task<T> fromTask(final Context context, final Task<T> task);

    <T> Task<T> fromTask(final Context context, final Task<T> task, final int message);
}
