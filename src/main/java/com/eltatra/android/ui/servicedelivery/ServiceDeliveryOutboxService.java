/*
 * Retries service delivery visits whose sends failed, run as a Firebase JobDispatcher job. start()
 * schedules a one-off job that needs a network connection; when it runs, onStartJob asks Outbox to
 * retry every visit in the finished-outgoing state and reports back to the dispatcher, requesting
 * a reschedule if the retry faulted. onStopJob cancels in-flight work through the shared
 * cancellation token and tells the dispatcher whether to try again. Outbox starts one retry task
 * per visit, logs each success, and passes the combined task to the data client's finishRetry.
 */
package com.eltatra.android.ui.servicedelivery;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Continuation;
import bolts.Task;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.eltatra.android.RoverApplication;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.servicedelivery.PendingVisit;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class ServiceDeliveryOutboxService extends JobService {
    @NonNull
    public static Intent getIntent(Context context) {
        return new Intent(context, ServiceDeliveryOutboxService.class);
    }

    public static void start(Context context) {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));

        // The class-name tag with replaceCurrent means a second start() replaces a pending job
        // instead of adding another. The job may run 0 to 3 seconds after scheduling once any
        // network is available, persists across reboots via Lifetime.FOREVER, and backs off
        // exponentially when it asks to be retried.
        Job job = dispatcher.newJobBuilder()
                .setService(ServiceDeliveryOutboxService.class)
                .setTag(ServiceDeliveryOutboxService.class.getName())
                .setTrigger(Trigger.executionWindow(0, 3))
                .setRecurring(false)
                .setLifetime(Lifetime.FOREVER)
                .setReplaceCurrent(true)
                .setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
                .setConstraints(Constraint.ON_ANY_NETWORK)
                .build();

        // mustSchedule throws rather than returning a result code if the dispatcher cannot
        // schedule the job.
        dispatcher.mustSchedule(job);
    }

    /**
     * Filled by the application component in onCreate; it must be set before onStartJob uses it.
     */
    @Inject
    Outbox outbox;

    /**
     * Continuation of the current run; onStopJob reads its state to decide on rescheduling.
     */
    private Task<Void> running;
    /**
     * Replaced at each onStartJob; cancelling it signals the running Outbox pass to stop.
     */
    private CancellationTokenSource cancellationTokenSource;

    @Override
    public void onCreate() {
        super.onCreate();
        RoverApplication.component(this).inject(this);
    }

    @Override
    public boolean onStartJob(final JobParameters job) {
        this.cancellationTokenSource = new CancellationTokenSource();
        this.running = this.outbox.runOnce(this.cancellationTokenSource.getToken())
                .continueWith(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) throws Exception {
                        // A cancelled run is left to onStopJob, whose return value already tells
                        // the dispatcher whether to reschedule, so jobFinished is not also called.
                        if (!task.isCancelled()) {
                            // needsReschedule is true only when the retry task faulted, which
                            // applies the exponential retry strategy.
                            jobFinished(job, task.isFaulted());
                        }
                        return null;
                    }
                }, RoverExecutors.UI_THREAD_EXECUTOR());
        // True keeps the job open while the retry work continues asynchronously.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        if (this.cancellationTokenSource != null) {
            this.cancellationTokenSource.cancel();
        }
        // Requests a reschedule if no run was started, if the run is still going, or if it ended
        // faulted; a run that completed without fault returns false.
        return this.running == null || !this.running.isCompleted() || this.running.isFaulted();
    }

    @VisibleForTesting
    public static class Outbox {
        @Inject
        Provider<ServiceDeliveryDataClient> clientProvider;

        @Inject
        public Outbox() {}

        /**
         * Takes a data client from the provider on each pass, then retries all outgoing visits in
         * parallel.
         */
        public Task<Void> runOnce(CancellationToken cancellationToken) {
            final ServiceDeliveryDataClient sddc = this.clientProvider.get();

            List<ServiceDeliveryDataClient.ActionableVisit> actionableVisits = collectOutgoing(sddc);
            // With nothing to retry, an already completed task is returned and finishRetry is
            // never called.
            if (actionableVisits.size() == 0) {
                return Task.forResult(null);
            }

            List<Task<Void>> tasks = new ArrayList<>();
            for (ServiceDeliveryDataClient.ActionableVisit actionableVisit : actionableVisits) {
                try {
                    tasks.add(retryAndLog(sddc, actionableVisit, cancellationToken));
                } catch (Exception e) {
                    // retryAndLog declares Exception, so any synchronous failure while starting a
                    // retry is rethrown as an AssertionError and aborts the whole pass.
                    throw new AssertionError(e);
                }
            }

            // whenAll completes once every retry has finished and faults if any of them faulted;
            // that combined task goes through finishRetry, whose result decides the job's outcome.
            return sddc.finishRetry(Task.whenAll(tasks));
        }

        private static Task<Void> retryAndLog(
                final ServiceDeliveryDataClient sddc, final ServiceDeliveryDataClient.ActionableVisit actionableVisit,
                CancellationToken cancellationToken) throws Exception {
            // Logs success only for retries that neither faulted nor were cancelled, then returns
            // the original task so its failure or cancellation still reaches whenAll; the
            // continuation runs on the data client's background executor.
            return sddc.retryFailed(actionableVisit.pendingVisit, cancellationToken)
                    .continueWithTask(
                            new Continuation<Void, Task<Void>>() {
                                @Override
                                public Task<Void> then(Task<Void> task) throws Exception {
                                    PendingVisit payload = actionableVisit.pendingVisit;

                                    if (!task.isFaulted() && !task.isCancelled()) {
                                        SDLog.event("send_card_retry_success", payload);
                                    }

                                    return task;
                                }
                            }, sddc.background);
        }

        // Collects the visits whose state marks a failed send waiting to be retried.
        @NonNull
        private static List<ServiceDeliveryDataClient.ActionableVisit> collectOutgoing(ServiceDeliveryDataClient sddc) {
            // Only STATE_FINISHED_OUTGOING visits are kept, in the order actionableVisits()
            // returns them; an empty result makes runOnce finish at once.
            List<ServiceDeliveryDataClient.ActionableVisit> actionableVisits = new ArrayList<>();
            for (ServiceDeliveryDataClient.ActionableVisit actionableVisit : sddc.actionableVisits()) {
                if (actionableVisit.state == ServiceDeliveryDataClient.ActionableVisit.STATE_FINISHED_OUTGOING) {
                    actionableVisits.add(actionableVisit);
                }
            }
            return actionableVisits;
        }
    }
}
