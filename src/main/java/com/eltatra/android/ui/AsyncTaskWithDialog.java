/*
 * Shows a progress dialog while asynchronous work runs and removes it when the work ends, for
 * AsyncTask subclasses, bolts Tasks, AsyncResult chains and RxJava streams. The task and result
 * helpers resolve an activity from the context and post a show delayed by 100ms on a Handler. They
 * cancel that show when the work completes, so quick work finishes without a dialog appearing,
 * while the Rx transformers show the dialog at subscription. Each static helper shows its dialog
 * through a runnable that first checks the activity's window. For the AsyncTask side, onPreExecute
 * asks the subclass's createDialog for a dialog, and onPostExecute or onCancelled dismisses it.
 */
package com.eltatra.android.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import bolts.Continuation;
import bolts.Task;

import com.eltatra.android.R;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.Executor;
import com.eltatra.api.RoverApiError;
import com.eltatra.api.async.AsyncResult;
import com.eltatra.api.async.RoverExecutors;

import io.reactivex.CompletableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class AsyncTaskWithDialog<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> implements DialogInterface.OnCancelListener {
    private final Context context;
    /**
     * Created in onPreExecute by createDialog; stays null if createDialog returns null, which
     * dismissDialog tolerates.
     */
    private ProgressDialog dialog;

    @NonNull
    private static Runnable createDialogShower(final Activity activity, final Window window, final ProgressDialog dialog) {
        return new Runnable() {
            private boolean isDestroyed(Activity activity) {
                return activity.isDestroyed();
            }

            @Override
            public void run() {
                if (window == null) {
                    return;
                }

                if (!window.isActive()) {
                    return;
                }

                if (activity.isFinishing()) {
                    return;
                }

                if (isDestroyed(activity)) {
                    return;
                }
                dialog.show();
            }
        };
    }

    /**
     * Message 0 selects the generic loading text.
     */
    public static ProgressDialog createProgressDialog(Context context) {
        return createProgressDialog(context, 0);
    }

    /**
     * A message id of 0 picks R.string.loading and leaves the dialog cancelable; any other id
     * shows that text and blocks back press and outside touch. For example,
     * createProgressDialog(ctx, 0) gives a cancelable loading dialog, and
     * createProgressDialog(ctx, R.string.x) gives a blocking one.
     */
    public static ProgressDialog createProgressDialog(Context context, int message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(message != 0 ? message : R.string.loading));
        dialog.setIndeterminate(true);

        if (message != 0) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        return dialog;
    }

    /**
     * Swallows any failure from dismiss, such as when the dialog's window has already gone.
     */
    private void dismissDialog() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Throwable ignored) {
            }
        }
    }

    public static <T> AsyncResult<T> fromAsyncResult(final Context context, AsyncResult<T> task) {
        return fromAsyncResult(context, task, 0);
    }

    /**
     * The dialog is created when the transformer is built, and it is shown with no delay as soon
     * as the stream is subscribed. doFinally dismisses it on completion, error or disposal. It is
     * cancelable, and with no cancel listener, a back press hides the dialog without disposing the
     * stream.
     */
    public static CompletableTransformer fromCompletable(final Context context) {
        final Activity activity = ViewHelper.getActivity(context);
        final ProgressDialog dialog = AsyncTaskWithDialog.createProgressDialog(activity);
        dialog.setCancelable(true);

        return upstream -> upstream
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> createDialogShower(activity, activity.getWindow(), dialog).run())
                .doFinally(dialog::dismiss);
    }

    /**
     * Works like fromCompletable for Maybe streams, but takes the activity directly instead of
     * resolving it from a context.
     */
    public static <Up> MaybeTransformer<Up, Up> fromMaybe(final Activity activity) {
        final ProgressDialog dialog = createProgressDialog(activity);
        dialog.setCancelable(true);

        return upstream -> upstream
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> createDialogShower(activity, activity.getWindow(), dialog).run())
                .doFinally(dialog::dismiss);
    }

    public static <Up> SingleTransformer<Up, Up> fromSingle(final Activity activity) {
        // With no activity the stream passes through unchanged and no dialog is made.
        if (activity == null) {
            return upstream -> upstream;
        }
        final ProgressDialog dialog = createProgressDialog(activity);
        dialog.setCancelable(true);

        return upstream -> upstream
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> createDialogShower(activity, activity.getWindow(), dialog).run())
                .doOnError(e -> dialog.dismiss())
                .doFinally(dialog::dismiss);
    }

    /**
     * On the UI thread, schedules the dialog to appear after 100ms and registers error and success
     * callbacks that both cancel the pending show and dismiss the dialog. If the result arrives at
     * 40ms, removeCallbacks drops the show and no dialog appears; at 300ms, the dialog already on
     * screen is dismissed. The same task is returned, so callers chain on it as before.
     */
    public static <T> AsyncResult<T> fromAsyncResult(final Context context, final AsyncResult<T> task, final int message) {
        final Activity activity = ViewHelper.getActivity(context);
        if (activity == null) {
            // if the context doesn't have any associated activity, then we'll just let it be
            return task;
        }
        final Window window = activity.getWindow();
        activity.runOnUiThread(() -> {
            final ProgressDialog dialog = createProgressDialog(context, message);
            final Runnable dialogShower = createDialogShower(activity, window, dialog);

            // Created inside runOnUiThread, so the Handler binds to the main looper, and both the
            // delayed show and the callbacks run on the UI thread.
            final Handler handler = new Handler();
            handler.postDelayed(dialogShower, 100);

            Executor uiThreadHandler = new Executor(handler);
            task.onError(new AsyncResult.Next<RoverApiError, Void>() {
                @Override
                public Void run(RoverApiError roverApiError) {
                    handler.removeCallbacks(dialogShower);
                    // Dismisses only while the window is active; otherwise the dialog is left
                    // alone.
                    if (window != null && window.isActive()) {
                        dialog.dismiss();
                    }
                    return null;
                }
            }, uiThreadHandler);

            task.next(new AsyncResult.Next<T, Void>() {
                @Override
                public Void run(T t) {
                    handler.removeCallbacks(dialogShower);
                    if (window != null && window.isActive()) {
                        dialog.dismiss();
                    }
                    return null;
                }
            }, uiThreadHandler);
        });
        return task;
    }

    /**
     * Shows a progress dialog while the task runs. The dialog appears after a 100ms delay,
     * and only if the activity window is active and the activity is neither finishing
     * nor destroyed. It is dismissed once the task completes.
     */
    public static <T> Task<T> fromTask(final Context context, final Task<T> task) {
        return fromTask(context, task, 0);
    }

    public static <T> Task<T> fromTask(final Context context, final Task<T> task, final int message) {
        return fromTask(context, task, message, true);
    }

    /**
     * Works like fromAsyncResult but for a bolts Task, where one continueWith covers success,
     * failure and cancellation alike. cancelable only controls whether the user can hide the
     * dialog; no cancel listener is set, so hiding it does not cancel the task.
     */
    public static <T> Task<T> fromTask(final Context context, final Task<T> task, final int message, final boolean cancelable) {
        final Activity activity = ViewHelper.getActivity(context);
        if (activity == null) {
            // if the context doesn't have any associated activity, then we'll just let it be
            return task;
        }

        activity.runOnUiThread(() -> {
            final Window window = activity.getWindow();
            final ProgressDialog dialog = createProgressDialog(context, message);
            dialog.setCancelable(cancelable);

            final Runnable dialogShower = createDialogShower(activity, window, dialog);

            final Handler handler = new Handler();
            handler.postDelayed(dialogShower, 100);
            task.continueWith(completedTask -> {
                handler.removeCallbacks(dialogShower);
                if (window != null && window.isActive()) {
                    dialog.dismiss();
                }
                return null;
            }, RoverExecutors.UI_THREAD_EXECUTOR());
        });
        return task;
    }

    /**
     * Shows a delayed progress dialog, then runs inUiThread on the UI thread with the finished
     * task to build an AlertDialog, and swaps the progress dialog for that AlertDialog. Unlike the
     * other helpers, the Handler here is made on the calling thread, so this must be called from a
     * thread with a Looper.
     */
    public static <T> void fromTaskForAlertDialog(final Context context, final Task<T> fromTask, final Continuation<T, AlertDialog> inUiThread) {
        final Activity activity = ViewHelper.getActivity(context);
        if (activity == null) {
            // if the context doesn't have any associated activity, then we'll just let it be
            return;
        }

        final Window window = activity.getWindow();
        final ProgressDialog dialog = createProgressDialog(context);
        // This show checks only the window, not whether the activity is finishing or destroyed.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (window == null) {
                    return;
                }

                if (!window.isActive()) {
                    return;
                }

                dialog.show();
            }
        };

        final Handler handler = new Handler();
        handler.postDelayed(runnable, 100);

        fromTask.continueWith(inUiThread, RoverExecutors.UI_THREAD_EXECUTOR())
                .continueWith(task -> {
                    // The pending progress show is cancelled and the progress dialog dismissed
                    // before the resulting AlertDialog appears.
                    handler.removeCallbacks(runnable);
                    dialog.dismiss();
                    task.getResult().setOnShowListener(shownDialog -> handler.removeCallbacks(runnable));
                    task.getResult().show();
                    return null;
                }, RoverExecutors.UI_THREAD_EXECUTOR());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        cancel(true);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        dismissDialog();
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        dismissDialog();
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before the background work; a null from createDialog means the
        // task runs without a dialog.
        super.onPreExecute();
        dialog = createDialog(context);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Ready-made subclass with a cancelable loading dialog whose cancel is wired to onCancel.
     */
    public static abstract class Loading<Params, Progress, Result> extends AsyncTaskWithDialog<Params, Progress, Result> {
        public Loading(Context context) {
            super(context);
        }

        @Override
        protected ProgressDialog createDialog(Context context) {
            ProgressDialog dialog = AsyncTaskWithDialog.createProgressDialog(context);
            dialog.setCancelable(true);
            dialog.setOnCancelListener(this);
            return dialog;
        }
    }

    /**
     * Called in onPreExecute with the constructor's context; may return null to run without a
     * dialog.
     */
    protected abstract ProgressDialog createDialog(Context context);

    /**
     * The context is kept only to pass to createDialog.
     */
    public AsyncTaskWithDialog(Context context) {
        this.context = context;
    }
}
