/*
 * Defers file deletion. Files are recorded in a private SharedPreferences file, keyed by absolute
 * path, with the time they were queued, and processPendingDeletes removes those older than seven
 * days. The sweep runs once at construction and again whenever the count of created but not yet
 * destroyed activities drops back to zero. A lifecycle callback registered on the Application
 * tracks that count.
 */
package com.eltatra.android.utils;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.eltatra.api.LogManager;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class SuperLazyFileDeleter implements FileDeleter {

    private final SharedPreferences prefs;
    /**
     * Age in milliseconds that an entry must exceed before its file is removed. Seven days is
     * 604,800,000 ms.
     */
    private long expiration = TimeUnit.DAYS.toMillis(7);

    @Inject
    public SuperLazyFileDeleter(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities between onActivityCreated and onActivityDestroyed. A count of zero
            // means no activity is left alive.
            final AtomicInteger active = new AtomicInteger(0);

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                active.incrementAndGet();
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (active.decrementAndGet() == 0) {
                    processPendingDeletes();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }
        });

        prefs = application.getSharedPreferences("SuperLazyFileDeleter", Activity.MODE_PRIVATE);
        processPendingDeletes();
    }

    /**
     * All three public delete methods end here. A null file is ignored, and queuing the same path
     * again overwrites its time, which restarts its seven-day wait.
     */
    private void queueDeletion(File f) {
        if (f == null) return;
        prefs.edit().putLong(f.getAbsolutePath(), System.currentTimeMillis()).apply();
    }

    @Override
    public void deleteLater(@Nullable File f) {
        queueDeletion(f);
    }

    @Override
    public void deleteMuchLater(@Nullable File f) {
        queueDeletion(f);
    }

    @Override
    public void deleteNow(@Nullable File f) {
        queueDeletion(f);
    }

    @Override
    public void processPendingDeletes() {
        long time = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        for (String s : prefs.getAll().keySet()) {
            try {
                long t = prefs.getLong(s, Long.MIN_VALUE);
                // Example: a file queued at 1,000 ms is deleted by the first sweep that runs after
                // 604,801,000 ms.
                if (t + expiration < time) {
                    new File(s).delete();
                    editor.remove(s);
                }
            } catch (Throwable t) {
                LogManager.e("SuperLazyFileDeleter", "Failure deleting file '" + s + "'", t);
                editor.remove(s);
            }
        }
        editor.apply();
    }
}
