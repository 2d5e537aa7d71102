// Stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher), which no registry serves.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashSet;
import java.util.Set;

/**
 * A service that runs jobs. The driver starts it with the job's tag; onStartJob returns whether the
 * job goes on in the background, in which case the subclass calls jobFinished when it is done.
 */
public abstract class JobService extends Service {
    private final Set<String> running = new HashSet<>();

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String tag = intent == null ? null : intent.getStringExtra(GooglePlayDriver.EXTRA_TAG);
        Job job = tag == null ? null : GooglePlayDriver.pendingJob(tag);
        if (job == null) {
            stopIfIdle();
            return START_NOT_STICKY;
        }
        synchronized (running) {
            running.add(tag);
        }
        if (!onStartJob(job)) {
            jobFinished(job, false);
        }
        return START_NOT_STICKY;
    }

    /** Tells the driver the job is done; with needsReschedule it is run again after a back-off. */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        if (job == null) {
            return;
        }
        synchronized (running) {
            running.remove(job.getTag());
        }
        GooglePlayDriver.finished(this, job, needsReschedule);
        stopIfIdle();
    }

    @Override
    public void onDestroy() {
        Set<String> stopped;
        synchronized (running) {
            stopped = new HashSet<>(running);
            running.clear();
        }
        for (String tag : stopped) {
            Job job = GooglePlayDriver.pendingJob(tag);
            if (job != null) {
                GooglePlayDriver.finished(this, job, onStopJob(job));
            }
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void stopIfIdle() {
        synchronized (running) {
            if (running.isEmpty()) {
                stopSelf();
            }
        }
    }
}
