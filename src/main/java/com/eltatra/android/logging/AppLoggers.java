package com.eltatra.android.logging;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import bolts.Task;

import com.eltatra.android.RoverApplication;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.api.DevEvent;
import com.eltatra.api.LogManager;
import com.eltatra.api.Logger;
import com.eltatra.api.RoverNotLoggedInError;
import com.eltatra.api.UrlKey;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.http.HttpClientError;

import org.joda.time.DateTime;

/**
 * Sets up app-wide logging once, at construction: logger metadata, crash and unobserved-task
 * handlers, and the local and remote loggers.
 */
public class AppLoggers {

    // Any task with an unobserved exception whose message contains any of the strings from this array
    // won't be reported to the remote loggers.
    private static final String[] unobservedFilters = {
            UrlKey.DEVICES.getPath(),
    };

    private final Config config;
    private final LoginHelper loginHelper;

    public AppLoggers(Context context,
                      Config config,
                      Application application) {
        this.config = config;

        // This must be assigned before init() runs, because the handlers installed there call
        // handleUnexpectedlyLoggedOut, which uses loginHelper.
        this.loginHelper = RoverApplication.component(context).loginHelper();

      init(context, application);
    }

    /**
     * Checks if the throwable, unwrapping any cause, is a case of {@link RoverNotLoggedInError} and forces a logout
     * if that is the case.
     *
     * @param throwable that you want to handle
     * @return true if we handled the {@link RoverNotLoggedInError} case, false otherwise
     */
    private boolean handleUnexpectedlyLoggedOut(Throwable throwable) {
        // The deepest cause is checked, so a RoverNotLoggedInError wrapped in any number of other
        // exceptions still forces a logout.
        if (rootCause(throwable) instanceof RoverNotLoggedInError) {
            DevEvent event = new DevEvent("Force_Logout").addAttribute("type", "unhandled");
            loginHelper.forceLogout(event);
            return true;
        }
        return false;
    }

    /**
     * Sets the logger metadata, installs the uncaught and unobserved exception handlers and registers
     * the local and remote loggers.
     * @param context any Android context to obtain app info
     */
    private void init(Context context, Application application) {
        LogManager.setLoggerMetadata("Time-Started", new DateTime().toString());

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // For example, versionName "1.2" with version code 34 gives "1.2 - 34 - release".
            LogManager.setLoggerMetadata("AppVersion", packageInfo.versionName + " - " + PackageInfoCompat.getLongVersionCode(packageInfo) + " - release");
        } catch (PackageManager.NameNotFoundException e) {
            LogManager.setLoggerMetadata("AppVersion", "Unknown");
        }

        // The handler that was already installed is kept and called after remote logging, so the
        // default crash behaviour still runs.
        Thread.setDefaultUncaughtExceptionHandler(
                newUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()));

        setupUnobservedTaskFailureHandling();

        // This avoids adding a second LogCatErrorLogger when AppLoggers is built more than once in
        // a process.
        boolean isLogCatErrorLoggerSet = false;
        for (Logger logger : LogManager.getLoggers()) {
            if (logger instanceof LogCatErrorLogger) {
                isLogCatErrorLoggerSet = true;
            }
        }
        if (!isLogCatErrorLoggerSet) {
            LogManager.addLogger(new LogCatErrorLogger());
        }

        // init a CrashlyticsLogger Instance Logger
        LogManager.addRemoteLogger(new CrashlyticsLogger(context));

        // init a SplunkLogger Logger
        if (!config.isEnabled(FeatureFlag.KILLSWITCH_SPLUNK_LOGGING)) {
            SplunkLogger splunkLogger = new SplunkLogger.Builder()
                    .enableCrashReports(false)
                    .build(application);
            LogManager.addRemoteLogger(splunkLogger);
        }

        // This runs last, so remote loggers see the metadata set above, including the start time
        // and app version.
        LogManager.Remote.onMetadataChanged();
    }

    private Thread.UncaughtExceptionHandler newUncaughtExceptionHandler(final Thread.UncaughtExceptionHandler previousUncaughtExceptionHandler) {
        return (paramThread, paramThrowable) -> {
            // A forced logout returns early: the exception is neither reported nor passed on to
            // the previous handler.
            if (handleUnexpectedlyLoggedOut(paramThrowable)) return;

            LogManager.Remote.logUnhandledException(paramThrowable);
            previousUncaughtExceptionHandler.uncaughtException(paramThread, paramThrowable);
        };
    }

    private static Throwable rootCause(Throwable throwable) {
        Throwable cause = throwable;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        return cause;
    }

    /**
     * Because we do async operation all over almost every request, this is very useful for splunk to actually
     * log what exception happen and what feature was used that triggered this exception
     */
    private void setupUnobservedTaskFailureHandling() {

        // Reporting is moved onto a background executor rather than the thread that found the
        // failure.
        Task.setUnobservedExceptionHandler((task, throwable) -> RoverExecutors.callInBackground(() -> {
            String message = throwable.getMessage();
            // The task is dropped when its message contains any filter string; a null message
            // never matches.
            for (String filter : unobservedFilters) {
                if (message != null && message.contains(filter)) {
                    return null;
                }
            }
            // Only the direct cause is examined, not the root cause; it may be null, and it is
            // then sent as null.
            Throwable cause = throwable.getCause();
            if (cause instanceof HttpClientError) {
                LogManager.Remote.send("Unobserved_Network_Failure",
                        "url", ((HttpClientError) cause).getUrl());
            } else {
                LogManager.Remote.send("Unobserved_Task_Failure", cause, "message", message);
            }
            return null;
        }));
    }
}
