/*
 * Runs one full data refresh as a dialog-backed async task: the pre-execute step decides on a
 * retrieval dialog, may clear last-updated state, and suspends conversation notifications. The
 * background step checks connectivity, refreshes the API key when needed, then starts remote
 * configuration, misc, optional notification-center, inbox and report-card refreshers together and
 * blocks until all finish, returning whether none faulted. Inbox pages reported by the refresher
 * trigger a conversation notification at most once per three seconds, with the flag
 * skippedLastNotification recording a throttled one. Post-execute and cancellation both resume
 * notifications and end the refresh; only a successful run saves data and posts the final
 * callback.
 */
package com.eltatra.android.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import bolts.Task;

import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.refresh.InitialInboxRefresher;
import com.eltatra.android.api.refresh.LastModifiedInboxRefresher;
import com.eltatra.android.api.refresh.ProgressiveRefresher;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.ui.servicedelivery.ReportCardDataClient;
import com.eltatra.android.ui.settings.RemoteConfigurationRefresher;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.api.Client;
import com.eltatra.api.LogManager;
import com.eltatra.api.async.AsyncResult;
import com.eltatra.api.inbox.InboxClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Inbox;
import com.eltatra.api.responses.InboxResponse;
import com.eltatra.api.servicedelivery.ReportCardNetworkClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Provider;

public class RefreshTask extends AsyncTaskWithDialog<Object, InboxResponse, Boolean> implements ProgressiveRefresher.OnRefreshPublishProgressListener<InboxResponse> {
    private final RoverData roverData;
    private final boolean force;
    private final Provider<ApiKey> apiKey;
    /**
     * Held weakly so a pending refresh does not keep the Context alive; unsafeDoInBackground stops
     * with null once it has been cleared.
     */
    private final WeakReference<Context> contextRef;
    private final Config config;
    private final NetworkConnection networkConnection;
    private final Callback callback;
    private final ExperimentClient experimentClient;
    private final InboxClient inboxClient;
    private boolean showDialog;
    /**
     * Bound to the main looper so the final callback in onPostExecute is delivered on the UI
     * thread.
     */
    Handler handler;
    /**
     * Throttle state for onProgressUpdate: set when a notification was skipped, and checked in
     * onPostExecute to send the last one.
     */
    public boolean skippedLastNotification;
    long lastUpdate;
    private final ReportCardNetworkClient networkClient;

    public RefreshTask(Context context, RoverData roverData,
                       Config config,
                         NetworkConnection networkConnection,
                         Provider<ApiKey> apiKey,
                         boolean force,
                         ExperimentClient experimentClient,
                         Callback callback,
                         InboxClient inboxClient,
                         ReportCardNetworkClient networkClient) {
        super(context);
        Objects.requireNonNull(context, "context cannot be null.");
        this.contextRef = new WeakReference<>(context);
        this.roverData = roverData;
        this.apiKey = apiKey;
        this.config = config;
        this.networkConnection = networkConnection;
        this.force = force;
        this.callback = callback;
        this.experimentClient = experimentClient;
        this.inboxClient = inboxClient;
        this.networkClient = networkClient;

        this.handler = new Handler(Looper.getMainLooper());
        this.lastUpdate = 0;
    }

    /**
     * Extends Error, so it needs no throws clause upstream; it is caught in unsafeDoInBackground
     * to end the refresh with false.
     */
    private static class RefreshKeyException extends Error {}

    private void maybeRefreshApiKey(Client client) throws RefreshKeyException {
        ApiKey key = this.apiKey.get();
        // A new key is requested only when the current one is dirty or old; a present result is
        // marked clean and stored, and an absent one aborts the refresh.
        if (key.isDirty() || key.isOld()) {
            AsyncResult<ApiKey> apiKeyTask = client.refreshApiKey(key);
            ApiKey newApiKey = apiKeyTask.orNull();
            if (apiKeyTask.isPresent()) {
                newApiKey.markClean();
                roverData.setApiKey(newApiKey, this.config, this.experimentClient);
            }
            else {
                throw new RefreshKeyException();
            }
        }
    }

    @Override
    protected ProgressDialog createDialog(final Context context) {
        // Returns null, so no dialog is created, while showDialog is false.
        if (!showDialog) return null;
        String message = context.getString(R.string.stay_retrieval_msg);
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(true);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the dialog cancels the task and, for an Activity context, also closes
                // that screen.
                RefreshTask.this.cancel(true);
                if (context instanceof Activity) {
                    ((Activity)context).finish();
                }
            }
        });
        return dialog;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Stays true only if every displayed inbox is empty.
        boolean isInboxClearWithUnreadBadge = true;

        for (Inbox inboxType : Inbox.displayedInboxes()) {
            if (!roverData.getInbox(inboxType).isEmpty()) isInboxClearWithUnreadBadge = false;
        }

        // The retrieval dialog is shown only at startup while every displayed inbox is empty
        this.showDialog = roverData.isStartup() && isInboxClearWithUnreadBadge;
        // A forced refresh, or one where every displayed inbox is empty, clears all last-updated
        // state before any refresher runs.
        if (this.force || isInboxClearWithUnreadBadge) {
            roverData.clearAllLastUpdated();
        }
        roverData.suspendConversationNotifications();

        roverData.onRefreshStart();
    }

    protected Boolean unsafeDoInBackground(Object... params) {
        Context context = contextRef.get();
        // Returns null rather than false; onPostExecute treats both as failure and skips the save.
        if (apiKey.get() == null || context == null) return null;

        Client client = RoverApplication.component(context).client();

        try {
            maybeRefreshApiKey(client);
        } catch (RefreshKeyException e) {
            return false;
        }

        List<Task<Void>> tasks = new ArrayList<>();

        RemoteConfigurationRefresher remoteConfigurationRefresher = new RemoteConfigurationRefresher(apiKey, client, config, experimentClient);
        tasks.add(remoteConfigurationRefresher.refresh());

        tasks.add(RoverApplication.component(context).refreshersMisc().refresh());

        if (config.isEnabled(FeatureFlag.ROLLOUT_NOTIFICATION_CENTER)) {
            tasks.add(RoverApplication.component(context).notificationPresenter().refresh());
        }

        // A null Conversation last-updated value selects the initial inbox refresher, and any
        // stored value selects the last-modified one; both report pages back through this task's
        // progress listener.
        if (roverData.getLastUpdated(Conversation.class) == null) {
            InitialInboxRefresher inboxRefresher = new InitialInboxRefresher(apiKey, client, roverData, config, inboxClient);
            tasks.add(inboxRefresher
                    .withProgressListener(this)
                    .refresh()
            );
        }
        else {
            LastModifiedInboxRefresher inboxRefresher = new LastModifiedInboxRefresher(apiKey, client, roverData, config);
            tasks.add(inboxRefresher
                    .withProgressListener(this)
                    .refresh()
            );
        }

        ReportCardDataClient reportCardDataClient = new ReportCardDataClient(
                networkClient,
                roverData,
                client.getApi()
        );
        tasks.add(reportCardDataClient.refresh());

        // The combined task completes when every refresher has finished and is faulted if any of
        // them faulted; its failure is also sent to the common toast handler.
        Task<Void> refreshTask = Task.whenAll(tasks);

        ClientHelper.commonErrorResponse(context, refreshTask);

        try {
            // Blocks this background thread until all refreshers finish; after an interrupt, the
            // fault check below runs on whatever state the task has reached.
            refreshTask.waitForCompletion();
        } catch (InterruptedException e) {
            LogManager.e("RefreshTask", "probably shouldn't happen", e);
        }

        return !refreshTask.isFaulted();
    }

    @Override
    protected Boolean doInBackground(Object... params) {

        // Without a connection no refresher is started and the run counts as failed.
        if (!networkConnection.isConnected()) return false;

        try {
            return unsafeDoInBackground(params);
        }
        catch (Throwable e) {
            LogManager.e("RefreshTask", "Unexpected Error", e);
            return false;
        }

    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        roverData.resumeConversationNotifications();

        // Sends the notification that throttling skipped last, so the final inbox state is
        // announced.
        if (skippedLastNotification) {
            roverData.explicitConversationNotfication();
        }

        if (success != null && success) {
            roverData.save();
        }

        if (this.callback != null) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    // The final callback passes true, while progress updates pass false.
                    RefreshTask.this.callback.updateStayInfo(true);
                }
            });
        }

        roverData.onRefreshEnd();
    }

    @Override
    protected void onCancelled(Boolean result) {
        // A cancelled run resumes notifications and ends the refresh, but neither saves data nor
        // calls the callback.
        super.onCancelled(result);
        roverData.resumeConversationNotifications();
        roverData.onRefreshEnd();
    }

    @Override
    public void onProgressUpdate(InboxResponse... values) {
        super.onProgressUpdate(values);
        // Only the first published response is forwarded.
        onProgressUpdate(values[0]);
    }

    @Override
    public void onProgressUpdate(final InboxResponse response) {

        // Empty pages are ignored and leave the throttle state unchanged.
        if (response.results.size() == 0) return;

        final long now = System.currentTimeMillis();
        // For example with lastUpdate 10000, a page at 12500 is skipped and flagged, while one at
        // 13100 proceeds and sets lastUpdate to 13100; the initial 0 lets the first page through.
        if (now < lastUpdate + 3000) {
            System.out.println("NOTIFY skipped");
            skippedLastNotification = true;
            return;
        }

        skippedLastNotification = false;
        lastUpdate = now;

        roverData.explicitConversationNotfication();

        if (this.callback != null) {
            this.callback.updateStayInfo(false);
        }
    }

    /**
     * Receives false after each throttled inbox progress update and true once a run finishes
     * without being cancelled.
     */
    public interface Callback {
        void updateStayInfo(boolean newDataFetched);
    }
}
