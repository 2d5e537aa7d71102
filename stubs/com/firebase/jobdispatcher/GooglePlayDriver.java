// Stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher), which no registry serves.
// This driver runs the jobs on the device itself: after the trigger's window start it starts the
// job's JobService, which calls onStartJob; a job that asks to be retried is run again after the
// retry strategy's back-off.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class GooglePlayDriver implements Driver {
    static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";

    private static final Map<String, Job> pending = new HashMap<>();
    private static final Map<String, Runnable> timers = new HashMap<>();
    private static final Map<String, Integer> attempts = new HashMap<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public boolean isAvailable() {
        // Always true in this stub, whereas the library's driver reports whether Google Play
        // services is available on the device.
        return true;
    }

    @Override
    public int schedule(Job job) {
        synchronized (pending) {
            if (pending.containsKey(job.getTag()) && !job.shouldReplaceCurrent()) {
                return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
            }
            attempts.remove(job.getTag());
            post(context, job, windowStartSeconds(job));
        }
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }

    @Override
    public int cancel(String tag) {
        synchronized (pending) {
            pending.remove(tag);
            attempts.remove(tag);
            Runnable timer = timers.remove(tag);
            if (timer != null) {
                handler.removeCallbacks(timer);
            }
        }
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }

    private static int windowStartSeconds(Job job) {
        JobTrigger trigger = job.getTrigger();
        if (trigger instanceof JobTrigger.ExecutionWindowTrigger) {
            return ((JobTrigger.ExecutionWindowTrigger) trigger).getWindowStart();
        }
        return 0;
    }

    /**
     * Jobs live only in these static in-process maps and start on delay alone, ignoring
     * constraints and lifetime; the library hands them to Google Play services, which waits for
     * the constraints and keeps FOREVER jobs across reboots.
     */
    private static void post(final Context context, final Job job, int delaySeconds) {
        final String tag = job.getTag();
        pending.put(tag, job);
        Runnable old = timers.remove(tag);
        if (old != null) {
            handler.removeCallbacks(old);
        }
        Runnable start = new Runnable() {
            @Override
            public void run() {
                synchronized (pending) {
                    timers.remove(tag);
                }
                Intent intent = new Intent();
                intent.setClassName(context, job.getService());
                intent.putExtra(EXTRA_TAG, tag);
                context.startService(intent);
            }
        };
        timers.put(tag, start);
        handler.postDelayed(start, delaySeconds * 1000L);
    }

    static Job pendingJob(String tag) {
        synchronized (pending) {
            return pending.get(tag);
        }
    }

    /** Called by JobService when a job is done; runs it again when it asked for a retry or recurs. */
    static void finished(Context context, JobParameters params, boolean needsReschedule) {
        synchronized (pending) {
            Job job = pending.get(params.getTag());
            if (job == null) {
                return;
            }
            if (needsReschedule) {
                int attempt = attempts.containsKey(job.getTag()) ? attempts.get(job.getTag()) + 1 : 1;
                attempts.put(job.getTag(), attempt);
                post(context, job, job.getRetryStrategy().backoffSeconds(attempt));
            } else if (job.isRecurring()) {
                attempts.remove(job.getTag());
                post(context, job, windowStartSeconds(job));
            } else {
                pending.remove(job.getTag());
                attempts.remove(job.getTag());
            }
        }
    }
}
