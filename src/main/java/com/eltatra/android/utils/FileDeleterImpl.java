/*
 * Deletes files with retries that survive restarts: each queued file's path goes into a private
 * SharedPreferences set, which the constructor reloads and sweeps once. deleteLater queues a path
 * and calls deleteNow after thirty seconds. A failed delete in deleteNow sends the file back
 * through deleteLater. processPendingDeletes sweeps the whole set, and it also runs whenever the
 * count of started activities drops to zero. Access to the set is synchronized on the set itself,
 * and each change is saved back.
 */
package com.eltatra.android.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.eltatra.android.R;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.api.async.RoverExecutors;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class FileDeleterImpl implements FileDeleter {
    private final Application context;
    private final SharedPreferences prefs;
    private final Config config;
    /**
     * Path strings from File.toString; only restore() in the constructor assigns it, so it stays a
     * stable lock object afterwards.
     */
    Set<String> pending;

    @Inject
    public FileDeleterImpl(Application context, Config config) {
        this.context = context;
        this.config = config;

        context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Started minus stopped activities; zero means no activity is visible.
            final AtomicInteger active = new AtomicInteger(0);

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                active.incrementAndGet();
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The sweep runs when the last started activity stops, e.g. the count going from 1
                // to 0.
                if (active.decrementAndGet() == 0) {
                    processPendingDeletes();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        prefs = context.getSharedPreferences("FileDeleter", Context.MODE_PRIVATE);

        restore();
        processPendingDeletes();
    }

    private void restore() {
        // Copy: the set returned by SharedPreferences must not be modified in place
        pending = new HashSet<>(prefs.getStringSet("pending", new HashSet<String>()));
    }

    private void save() {
        prefs.edit().putStringSet("pending", pending).apply();
    }

    @Override
    public void deleteLater(final File f) {
        if (f == null) {
            return;
        }

        // The path is persisted first, so the delete can still happen in a later sweep if the
        // process dies before the timer fires.
        deleteMuchLater(f);

        // The timed deleteNow does not remove the entry; it leaves the set only when a later
        // deleteMuchLater or sweep finds the file gone.
        Task.delay(TimeUnit.SECONDS.toMillis(30)).onSuccess(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                deleteNow(f);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void deleteMuchLater(final File f) {
        if (f == null) {
            return;
        }

        synchronized (pending) {
            // A missing file drops its stale entry; if there was no entry, nothing changed and the
            // save is skipped.
            if (!f.exists()) {
                if (!pending.remove(f.toString())) {
                    return;
                }

            } else {
                pending.add(f.toString());
                if (config.isEnabled(FeatureFlag.SHOW_FILE_DELETER_TOASTS)) {
                    Toast.makeText(context, context.getString(R.string.queued_delete_x, f), Toast.LENGTH_SHORT).show();
                }
            }

            save();
        }
    }

    @Override
    public void deleteNow(final File f) {
        if (f != null && f.exists()) {
            if (!f.delete()) {
                // A failed delete re-queues the file, so a file that cannot be deleted is retried
                // every thirty seconds for as long as it exists.
                deleteLater(f);

            } else if (config.isEnabled(FeatureFlag.SHOW_FILE_DELETER_TOASTS)) {
                Toast.makeText(context, context.getString(R.string.deleted_x, f), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void processPendingDeletes() {
        synchronized (pending) {
            boolean showToast = config.isEnabled(FeatureFlag.SHOW_FILE_DELETER_TOASTS);

            if (showToast) {
                Toast.makeText(context, R.string.processing_pending_deletes, Toast.LENGTH_SHORT).show();
            }

            if (pending.size() == 0) {
                return;
            }

            // Iterates over a copy so entries can be removed from the set inside the loop.
            List<String> toRemove = new ArrayList<>(pending);

            for (String fName: toRemove) {
                File f = new File(fName);

                if (f.exists() && f.delete() && showToast) {
                    Toast.makeText(context, context.getString(R.string.deleted_x, f), Toast.LENGTH_SHORT).show();
                }

                // Drops the entry whenever the file is gone, whether or not this pass deleted it.
                // Example: pending {a, b}, a deleted, b fails to delete, so pending becomes {b}.
                if (!f.exists()) {
                    pending.remove(fName);
                }
            }

            save();

        }
    }
}
