/*
 * Bridges asynchronous API work to the UI: it reports a bolts Task's lifecycle as local broadcasts
 * keyed by a Uri, and turns task or throwable failures into a Toast or Snackbar plus a remote log
 * event. broadcastState sends a start intent at once and one end intent when the task finishes,
 * which a TaskBroadcastReceiver registered for the same Uri turns into calls to its overridable
 * hooks. Every commonErrorResponse overload captures the caller's stack first, then sends failures
 * through resolveValidationError, extractReadableMessage and a log-and-show helper on the UI
 * thread executor. withPersonSummary answers from the cached self when its url matches, and
 * otherwise fetches the summary.
 */
package com.eltatra.android.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.PatternMatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import bolts.Task;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Joiner;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.utils.Executor;
import com.eltatra.android.utils.RoverExceptionUtilsKt;
import com.eltatra.api.Client;
import com.eltatra.api.LogManager;
import com.eltatra.api.RoverApiError;
import com.eltatra.api.async.AsyncResult;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.http.HttpClientError;
import com.eltatra.api.models.ModelBase;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.func.Callback;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

import retrofit2.HttpException;

public class ClientHelper {
    /**
     * Action strings are matched exactly in TaskBroadcastReceiver.onReceive; each intent also
     * carries the task Uri as its data, so a receiver only gets broadcasts for the Uri it
     * registered.
     */
    private static final String ACTION_TASK_START = "com.eltatra.android.api.ClientHelper.ACTION_TASK_START";
    private static final String ACTION_TASK_COMPLETE = "com.eltatra.android.api.ClientHelper.ACTION_TASK_COMPLETED";
    private static final String ACTION_TASK_CANCELLED = "com.eltatra.android.api.ClientHelper.ACTION_TASK_CANCELLED";
    private static final String ACTION_TASK_PROGRESS = "com.eltatra.android.api.ClientHelper.ACTION_TASK_PROGRESS";
    private static final String ACTION_TASK_FAIL = "com.eltatra.android.api.ClientHelper.ACTION_TASK_FAIL";

    /**
     * Sends the start intent synchronously, then exactly one of cancelled, fail or complete once
     * the task ends, posted through the UI thread executor.
     */
    public static void broadcastState(final Context context, Task<?> task, final Uri uri) {
        final LocalBroadcastManager internal = LocalBroadcastManager.getInstance(context);
        internal.sendBroadcast(new Intent(ACTION_TASK_START, uri));
        // Do nothing with the returned task. This just continues to track state
        task.continueWith(it -> {
            if (it.isCancelled()) {
                internal.sendBroadcast(new Intent(ACTION_TASK_CANCELLED, uri));
            } else if (it.isFaulted()) {
                internal.sendBroadcast(
                        new Intent(ACTION_TASK_FAIL, uri)
                                .putExtra("error", it.getError())
                );
            } else {
                // Only a Serializable result can ride in the intent; otherwise the complete intent
                // has no "result" extra and receivers get null in completed().
                if (it.getResult() instanceof Serializable) {
                    internal.sendBroadcast(
                            new Intent(ACTION_TASK_COMPLETE, uri)
                                    .putExtra("result", (Serializable) it.getResult())
                    );
                } else {
                    internal.sendBroadcast(
                            new Intent(ACTION_TASK_COMPLETE, uri)
                    );
                }


            }

            return null;
        }, RoverExecutors.UI_THREAD_EXECUTOR());
    }


    /**
     * Each of completed, failed and cancelled calls ended() by default, so a subclass that
     * overrides one of them without calling super skips ended() for that outcome.
     */
    public abstract static class TaskBroadcastReceiver extends BroadcastReceiver {
        protected void started() { }

        protected void progress() { }

        protected void completed(Object object) {
            ended();
        }

        protected void failed(Throwable error) {
            ended();
        }

        protected void cancelled() {
            ended();
        }

        protected void ended() { }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Intents without an action are ignored; an action outside the five constants matches
            // no case and does nothing.
            if (intent.getAction() == null) return;
            switch (intent.getAction()) {
                case ACTION_TASK_COMPLETE:
                    completed(intent.getSerializableExtra("result"));
                    return;

                case ACTION_TASK_START:
                    started();
                    break;
                case ACTION_TASK_FAIL:
                    failed((Throwable) intent.getSerializableExtra("error"));
                    return;
                case ACTION_TASK_CANCELLED:
                    cancelled();
                    return;
                case ACTION_TASK_PROGRESS:
                    progress();
                    break;

            }

        }

        public void register(Context context, Uri uri) {
            IntentFilter intentFilterAll = new IntentFilter();
            intentFilterAll.addDataScheme(uri.getScheme());
            intentFilterAll.addDataAuthority(uri.getHost(), null);
            // PATTERN_LITERAL makes the path an exact match rather than a prefix or glob.
            intentFilterAll.addDataPath(uri.getPath(), PatternMatcher.PATTERN_LITERAL);

            intentFilterAll.addAction(ACTION_TASK_START);
            intentFilterAll.addAction(ACTION_TASK_FAIL);
            intentFilterAll.addAction(ACTION_TASK_COMPLETE);
            intentFilterAll.addAction(ACTION_TASK_CANCELLED);
            intentFilterAll.addAction(ACTION_TASK_PROGRESS);

            LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilterAll);
        }

        public void unregister(Context context) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        }
    }

    private static Client clientFromContext(Context context) {
        return RoverApplication.component(context).client();
    }

    /**
     * When the person is already a PersonSummary the callback runs synchronously on the calling
     * thread and no request is made.
     */
    public static void withPersonSummary(Context context, final RoverData data, final Person person, final Callback<PersonSummary> callback) {
        if (person instanceof PersonSummary) {
            callback.accept((PersonSummary)person);
        }
        else {
            withPersonSummary(context, data, person.urls.summary, callback);
        }
    }

    /**
     * A null roverData falls back to the application component's data; the return value is null
     * when the cached self answered and no task was started.
     */
    private static AsyncResult<PersonSummary> withPersonSummary(final Context context, @Nullable RoverData roverData, String url, final Callback<PersonSummary> callback) {
        if (roverData == null) roverData = RoverApplication.component(context).data();
        ModelBase self = roverData.getSelf();
        // A url that begins with the signed-in user's own url is served from the cached self
        // object with no network call.
        if (self != null && url.startsWith(self.url)) {
            ((Callback) callback).accept(self);
            return null;
        } else {
            AsyncResult<PersonSummary> task = clientFromContext(context).startGetPersonSummary(roverData.getApiKey(), url);
            // The fetch is tied to a progress dialog, the callback is chained on success, and
            // failures get the default network-error toast.
            AsyncTaskWithDialog.fromAsyncResult(context, task);
            task.next(callback, new Executor());
            commonErrorResponse(context, task);
            return task;
        }
    }

    public static <T> void commonErrorResponse(Context context, AsyncResult<T> task, String genericError) {
        // The stack is captured here, before the error callback is registered, because the
        // callback later runs on the UI executor where the caller's frames are gone.
        final String sourceCallStack = getSourceCallStack();

        if (task != null) {
            task.onError(new AsyncResult.Next<RoverApiError, Void>() {
                @Override
                public Void run(RoverApiError roverApiError) {
                    logAndToastError(context, roverApiError, genericError, sourceCallStack);
                    return null;
                }
            }, RoverExecutors.UI_THREAD_EXECUTOR());
        }
    }

    /**
     * Uses the unexpected_network_error string as the fallback message when no better one can be
     * resolved.
     */
    public static <T> void commonErrorResponse(final Context context, AsyncResult<T> task) {
        commonErrorResponse(context, task, context.getString(R.string.unexpected_network_error));
    }

    /**
     * Same flow as the Context variant, but the message is shown as a Snackbar on the given view.
     */
    public static <T> void commonErrorResponse(AsyncResult<T> task, String genericError, View view) {
        final String sourceCallStack = getSourceCallStack();

        if (task != null) {
            task.onError(new AsyncResult.Next<RoverApiError, Void>() {
                @Override
                public Void run(RoverApiError roverApiError) {
                    logAndSnackbarError(roverApiError, genericError, sourceCallStack, view);
                    return null;
                }
            }, RoverExecutors.UI_THREAD_EXECUTOR());
        }
    }

    public static <T> void commonErrorResponse(Context context, AsyncResult<T> task, View view) {
        commonErrorResponse(task, context.getString(R.string.unexpected_network_error), view);
    }

    /**
     * Gets the source call stack, excluding frames from ClientHelper and frames outside com.eltatra
     * @return - the source call stack, including formatting
     */
    private static String getSourceCallStack() {
        final StackTraceElement[] frames = Thread.currentThread().getStackTrace();

        for (int i = 0; i < frames.length; i++) {
            StackTraceElement f = frames[i];
            // This drops ClientHelper frames, including its nested and anonymous classes, since
            // their names start with the same prefix. It also drops every frame outside com.eltatra,
            // such as the getStackTrace frame itself.
            if ( f.getClassName().startsWith(ClientHelper.class.getName()) || !f.getClassName().startsWith("com.eltatra")) {
                frames[i] = null;
            }
        }

        // Each surviving frame goes on its own line indented four spaces; for example, a stack
        // whose only com.eltatra frame outside ClientHelper is ui.Foo.bar yields "
        // com.eltatra...ui.Foo.bar(Foo.java:10)".
        return "    " + Joiner.on("\n    ").skipNulls().join(frames);
    }

    /**
     * True IFF there exists a discrete mechanism to report errors of this type.
     */
    private static boolean isSeparatelyReported(Throwable th) {
        // Failures of this type are left out of the background_error log when no message is shown.
        return th instanceof HttpClientError;
    }

    public static <T> void commonErrorResponse(Context context, Task<T> task) {
        // A null context makes this overload a no-op, so no error handler is attached.
        if (context != null) {
            commonErrorResponse(context, task, context.getString(R.string.unexpected_network_error));
        }
    }

    public static <T> void commonErrorResponse(Context context, Task<T> task, View view) {
        commonErrorResponse(task, context.getString(R.string.unexpected_network_error), view);
    }

    public static <T> void commonErrorResponse(Context context, Task<T> task, String genericError) {
        final String sourceCallStack = getSourceCallStack();

        if (task != null) {
            // Only faulted tasks are reported; cancelled or successful tasks pass silently and the
            // continuation's result is discarded.
            task.continueWith(it -> {
                if (it.isFaulted()) {
                    logAndToastError(context, it.getError(), genericError, sourceCallStack);
                }
                return null;

            }, RoverExecutors.UI_THREAD_EXECUTOR());
        }
    }

    private static void logAndToastError(@Nullable Context context, Throwable th, String genericError, String callingStack) {
        // A null result, for example from an HttpClientError with status 0, means no toast; the
        // error stack is still rendered before the decision.
        String error = resolveValidationError(th, genericError);
        StringWriter errorStackWriter = new StringWriter();
        th.printStackTrace(new PrintWriter(errorStackWriter));

        boolean errorIsShown = false;
        // A toast needs both a context and a non-blank message; when one is shown it is also
        // logged as error_toast.
        if (context != null && error != null && !error.trim().isEmpty()) {
            error = extractReadableMessage(error);
            Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            errorIsShown = true;

            LogManager.Remote.send("error_toast", "detail", error, "calling_stack", callingStack, "error_stack", errorStackWriter.toString(), "logs", th.getMessage());
        }

        // When nothing was shown, the failure is logged as background_error unless it is an
        // HttpClientError, so a status-0 HttpClientError produces neither a toast nor a log.
        if (!errorIsShown && !isSeparatelyReported(th)) {
            LogManager.Remote.send("background_error", "detail", error, "calling_stack", callingStack, "error_stack", errorStackWriter.toString(), "logs", th.getMessage());
        }
    }

    public static <T> void commonErrorResponse(Task<T> task, String genericError, View view) {
        final String sourceCallStack = getSourceCallStack();
        if (task != null) {
            task.continueWith(it -> {
                if (it.isFaulted()) {
                    logAndSnackbarError(it.getError(), genericError, sourceCallStack, view);
                }
                return null;
            }, RoverExecutors.UI_THREAD_EXECUTOR());
        }
    }

    /**
     * Reports a throwable directly, without a task; the stack captured is that of the caller.
     */
    public static void commonErrorResponse(final Context context, Throwable th, String genericError) {
        logAndToastError(context, th, genericError, getSourceCallStack());
    }

    public static void commonErrorResponse(Throwable th, String genericError, View view) {
        logAndSnackbarError(th, genericError, getSourceCallStack(), view);
    }

    /**
     * This extracts the most pertinent information from the exception message for displaying to the
     * end user
     */
    private static String extractReadableMessage(String e) {
        try {
            // A message shaped like {field=[message]} is reduced to the bracketed part
            if (e.startsWith("{") && e.contains("=[")) {
                int startIdx = e.indexOf("[") + 1;
                int endIdx = e.indexOf("]");

                if (startIdx < endIdx) {
                    e = e.substring(startIdx, endIdx);
                }
            }
        } catch (Throwable ignored) {

        }

        return e;
    }

    /**
     * Same decision rules as logAndToastError with a view in place of a context; a shown Snackbar
     * is still logged under the error_toast event name.
     */
    private static void logAndSnackbarError(Throwable th, String genericError, String callingStack, View view) {
        String error = resolveValidationError(th, genericError);
        StringWriter errorStackWriter = new StringWriter();
        th.printStackTrace(new PrintWriter(errorStackWriter));

        boolean errorIsShown = false;
        if (view != null && error != null && !error.trim().isEmpty()) {
            error = extractReadableMessage(error);
            Snackbar.make(view, error, Snackbar.LENGTH_LONG).show();
            errorIsShown = true;

            LogManager.Remote.send("error_toast", "detail", error, "calling_stack", callingStack, "error_stack", errorStackWriter.toString(), "logs", th.getMessage());
        }

        if (!errorIsShown && !isSeparatelyReported(th))  {
            LogManager.Remote.send("background_error", "detail", error, "calling_stack", callingStack, "error_stack", errorStackWriter.toString(), "logs", th.getMessage());
        }

    }

    /**
     * Null represents that the error should be ignored.
     * Use resolveValidationError to resolve a throwable to a toastable String
     * @param th - The Throwable error, but it's probably a ValidationError
     * @return The suggested message, or null if something shouldn't be toasted or logged
     */
    public static String resolveValidationError(Throwable th, String genericError) {
        // Reaching a null, including the end of a cause chain, yields the generic message.
        if (th == null) {
            return genericError;
        }
        else if (th instanceof HttpClientError && ((HttpClientError)th).getStatusCode() == 0) {
            /* A status code of 0 is ignored */
            return null;
        }
        else if (th instanceof RoverApiError) {
            // An empty or missing primary validation message falls back to the generic one.
            String errorPayload = ((RoverApiError) th).getPrimaryValidationError();
            if (errorPayload == null || errorPayload.isEmpty()) {
                return genericError;
            }
            else {
                return errorPayload;
            }
        }
        /* Retrofit v2 http */
        else if (th instanceof retrofit2.HttpException) {
            // Retrofit HTTP errors are turned into a message by parseError, whose result is
            // returned as is.
            return RoverExceptionUtilsKt.parseError((retrofit2.HttpException) th);
        }
        else {
            // Other throwables are unwrapped one cause at a time; for example a RuntimeException
            // wrapping a RoverApiError whose primary error is "Name required" resolves to "Name
            // required".
            Throwable nested = th.getCause();
            return resolveValidationError(nested, genericError);
        }
    }

    public static String shortVersionFromPackageInfo() {
        // Returns a fixed string literal; no package information is read at runtime.
        return "21.1124.06";
    }
}
