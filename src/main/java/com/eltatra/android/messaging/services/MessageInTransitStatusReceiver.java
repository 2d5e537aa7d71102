package com.eltatra.android.messaging.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.eltatra.android.RoverData;
import com.eltatra.api.Api;
import com.eltatra.api.Client;
import com.eltatra.api.LogManager;
import com.eltatra.api.UrlKey;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.PendingMessage;
import com.eltatra.api.models.messaging.PendingMessageV2;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * These methods will be called from the background message service.
 * They are meant to be overridden by child classes.
 */
public class MessageInTransitStatusReceiver extends BroadcastReceiver {
    private static final String TAG = MessageInTransitStatusReceiver.class.getSimpleName();
    private static final String ACTION_STARTED = "com.eltatra.android.messaging.MessageInTransitStatus.action.STARTED";
    private static final String ACTION_FAIL = "com.eltatra.android.messaging.MessageInTransitStatus.action.FAIL";
    private static final String ACTION_FAIL_NO_NETWORK = "com.eltatra.android.messaging.MessageInTransitStatus.action.ACTION_FAIL_NO_NETWORK";
    private static final String ACTION_PROGRESS = "com.eltatra.android.messaging.MessageInTransitStatus.action.PROGRESS";
    private static final String ACTION_SUCCESS = "com.eltatra.android.messaging.MessageInTransitStatus.action.SUCCESS";
    private static final String ACTION_SUCCESS_BEFORE_COMMIT = "com.eltatra.android.messaging.MessageInTransitStatus.action.SUCCESS_BEFORE_COMMIT";
    private static final String ACTION_FILE_PROGRESS = "com.eltatra.android.messaging.MessageInTransitStatus.action.FILE_PROGRESS";
    /**
     * Every filter built by getIntentFilter subscribes to exactly these actions.
     */
    private static final String[] ACTIONS = new String[]{ACTION_STARTED, ACTION_FAIL, ACTION_FAIL_NO_NETWORK, ACTION_PROGRESS, ACTION_SUCCESS, ACTION_SUCCESS_BEFORE_COMMIT, ACTION_FILE_PROGRESS};
    public static final String EXTRA_MESSAGE = "com.eltatra.android.messaging.MessageInTransitStatus.extra.MESSAGE";
    private static final String EXTRA_PROGRESS = "com.eltatra.android.messaging.MessageInTransitStatus.extra.PROGRESS";
    private static final String EXTRA_PROGRESS_INDEX = "com.eltatra.android.messaging.MessageInTransitStatus.extra.PROGRESS_INDEX";
    /**
     * True only after a filter was built and registered; a bad uri or a missing UI executor leaves
     * it false.
     */
    private boolean registered;

    /**
     * Registers this receiver with the local broadcast manager for the status actions on the given uri pattern.
     */
    private void listen(Context context, String url, int pathType) {
        // pathType goes to IntentFilter.addDataPath as a PatternMatcher type: 0 is a literal
        // match, 1 a prefix match, 2 a simple glob.
        IntentFilter intentFilter = getIntentFilter(url, pathType);

        if (intentFilter != null){
            LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter);
            registered = true;
        }
    }

    /**
     * This is called when a particular message has started to send to the server.
     */
    @SuppressWarnings("EmptyMethod")
    public void started(Intent intent, String messageId) { }

    /**
     * This is called when a particular message has succeeded and been sent to the server.
     */
    @SuppressWarnings("EmptyMethod")
    public void success(Intent intent, String messageId) { }
    @SuppressWarnings("EmptyMethod")
    public void successBeforeCommit(Intent intent, String messageId) { }


    /**
     * Called when there is an error and the message failed to send to the server.
     */
    @SuppressWarnings("EmptyMethod")
    public void fail(Intent intent, String messageId) { }

    /**
     * Called when the message failed to send because no network was available.
     */
    public void failNoNetwork(Intent intent, String messageId) {fail(intent, messageId); }

    /**
     * Called when a particular message is uploading to the server.
     */
    @SuppressWarnings("EmptyMethod")
    public void progress(Intent intent, String messageId, int progress) { }

    /**
     * Called when a particular message is uploading to the server.
     */
    @SuppressWarnings("EmptyMethod")
    public void fileProgress(Intent intent, String messageId, int index, int progress) { }

    /**
     * Whether this receiver is currently registered with the local broadcast manager.
     */
    public boolean isRegistered() {
        return registered;
    }

    /**
     * Stops listening to any message status actions. Once you set up the listener, this method should be called to deregister the receiver from the local manager.
     */
    public final void stop(Context context) {
        // Uses the same LocalBroadcastManager instance as listen; the flag is cleared whether or
        // not this receiver was registered.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        registered = false;
    }

    /**
     * The actions that are going to trigger the receiver to go off.
     */
    @Nullable
    final IntentFilter getIntentFilter(String uriString, int type)  {
        // Any failure while parsing or building the filter is logged remotely and turned into
        // null, so callers must check for null before registering.
        IntentFilter intentFilterTemp = null;
        try {
            final Uri uri = Uri.parse(uriString);
            final IntentFilter intentFilter = new IntentFilter();
            for (String action : ACTIONS) {
                intentFilter.addAction(action);
            }
            // Only broadcasts whose data uri has this scheme and authority and matches the path
            // pattern are delivered. A null port in the authority means any port.
            intentFilter.addDataScheme(uri.getScheme());
            intentFilter.addDataAuthority(uri.getHost(), null);
            intentFilter.addDataPath(uri.getPath(), type);
            intentFilterTemp = intentFilter;
        } catch(Throwable e) {
            LogManager.Remote.sendLog("MITSR_Bad_Uri", e, "uri string: " + uriString + "\ntype:" + type);
        }

        return intentFilterTemp;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The data uri string doubles as the message id passed to the callbacks, and WithMemory
        // keys its cache by this same string.
        String messageId = intent.getData().toString();
        switch (intent.getAction()) {
            case ACTION_STARTED:
                started(intent, messageId);
                break;
            case ACTION_PROGRESS:
                // A progress broadcast without the percent extra is reported as 50.
                int progress = intent.getIntExtra(EXTRA_PROGRESS, 50);
                progress(intent, messageId, progress);
                break;
            case ACTION_FILE_PROGRESS:
                // A missing file index reads as 0 and a missing percent as 50.
                int index = intent.getIntExtra(EXTRA_PROGRESS_INDEX, 0);
                progress = intent.getIntExtra(EXTRA_PROGRESS, 50);
                fileProgress(intent, messageId, index, progress);
                break;
            case ACTION_SUCCESS:
                success(intent, messageId);
                break;
            case ACTION_SUCCESS_BEFORE_COMMIT:
                successBeforeCommit(intent, messageId);
                break;
            case ACTION_FAIL:
                fail(intent, messageId);
                break;
            case ACTION_FAIL_NO_NETWORK:
                failNoNetwork(intent, messageId);
                break;
            default:
                break;
        }
    }

    public final void listen(final Context context, final Api api) {
        // Without the UI executor nothing is registered and the flag stays false, so a later call
        // can try again.
        if (RoverExecutors.UI_THREAD_EXECUTOR() == null) {
            LogManager.w(TAG, "could not listen. UI Executor not yet ready");
            return;
        }

        // ".*" is placed where the conversation id goes. Together with the trailing ".*" and glob
        // type 2, the filter matches uris built from this url with any text in place of each ".*".
        final String messages = api.createUrlWithOpk(UrlKey.CONVERSATIONS, ".*").asString();
        if (messages == null) {
            LogManager.Remote.send("MITSR_conversations_url_null");
        } else {
            listen(context, BackgroundMessageService.addPendingMessageSuffix(messages) + ".*", 2);
        }
    }

    /**
     * Same as the Api overload, but takes the Api from the client.
     */
    public final void listen(final Context context, final Client client) {
        if (RoverExecutors.UI_THREAD_EXECUTOR() == null) {
            LogManager.w(TAG, "could not listen. UI Executor not yet ready");
            return;
        }

        final String messages = client.getApi().createUrlWithOpk(UrlKey.CONVERSATIONS, ".*").asString();
        if (messages == null) {
            LogManager.Remote.send("MITSR_conversations_url_null");
        } else {
            listen(context, BackgroundMessageService.addPendingMessageSuffix(messages) + ".*", 2);
        }
    }


    /**
     * The given string is used as a glob path as it stands, with no pending-message suffix added.
     */
    public final void listenToUri(final Context context, final String messages) {
        if (RoverExecutors.UI_THREAD_EXECUTOR() == null) {
            LogManager.w(TAG, "could not listen. UI Executor not yet ready");
            return;
        }

        if (messages == null) {
            LogManager.Remote.send("MITSR_messaging_url_null");
        } else {
            listen(context, messages, 2);
        }
    }

    /**
     * Other classes can use this to receive status updates about the message.
     * It is meant to be received by any activity.
     *
     * Your method will be called from {@link MessageInTransitStatusReceiver}.
     */
    public final void listenForMessageUpdates(Context context, String messageId){
        // A null id is logged remotely and nothing is registered.
        if (messageId == null) {
            LogManager.Remote.send("MITSR_listen_to_null_message");
        } else {
            // Literal path match, so only broadcasts for this exact message uri arrive.
            listen(context, messageId, 0);
        }
    }

    /**
     * Other classes can use this to receive status updates about the message.
     * It is meant to be received by any activity.
     *
     * Your method will be called from {@link MessageInTransitStatusReceiver}.
     */
    public final void listenForEntireMessageThread(Context context, String messageId) {
        if (messageId == null) {
            LogManager.Remote.send("MITSR_listen_to_null_message_thread");
        } else {
            // Prefix match, so any message whose uri path starts with this one arrives.
            listen(context, messageId, 1);
        }
    }

    /**
     * Other classes can use this to receive status updates about the message.
     * It is meant to be received by any activity.
     *
     */
    public final void listenForEntireConversation(Context context, String conversationId) {
        if (conversationId == null) {
            LogManager.Remote.send("MITSR_listen_to_null_conversation");
        } else {
            // Prefix match on the pending-message form of the conversation uri.
            listen(context, BackgroundMessageService.addPendingMessageSuffix(conversationId), 1);
        }
    }

    /**
     * Remembers the last in-progress status of each message so it can be broadcast again.
     */
    public static class WithMemory extends MessageInTransitStatusReceiver {

        /**
         * Holds the last started or progress intent for each message until a success or a failure
         * removes it.
         */
        Map<String, Intent> lastStatus = new HashMap<>();
        private final RoverData data;

        public WithMemory(RoverData data) {
            this.data = data;
        }

        @Override
        public void success(Intent intent, String messageId) {
            lastStatus.remove(messageId);
        }

        @Override
        public void progress(Intent intent, String messageId, int progress) {
            lastStatus.put(messageId, intent);
        }

        @Override
        public void started(Intent intent, String messageId) {
            lastStatus.put(messageId, intent);
        }

        @Override
        public void fail(Intent intent, String messageId) {
            lastStatus.remove(messageId);
        }

        public void failNoNetwork(Intent intent, String messageId) {
            lastStatus.remove(messageId);
        }

        /**
         * Our goal here is to get the ui to inflate the error or completed state on the last message
         * @param context to send the broadcast from
         */
        public void notifyAgain(Context context, MessageInTransitStatusReceiver.Notifier notifier, String messageId) {

            // Replays the cached intent while the job is still pending. With no job in either store
            // it reports success. With an uncached job that has tries it reports failure. An
            // uncached job with zero tries sends nothing.
            Intent lastStatusIntent = lastStatus.get(messageId);
            PendingMessage job = data.getPendingMessage(messageId);
            PendingMessageV2 jobV2 = data.getPendingMessageV2(messageId);

            // A copy is broadcast so that receivers cannot alter the cached intent.
            if (lastStatusIntent != null && job != null) {
                // if status intent is cached then our pending message is still pending
                LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(new Intent(lastStatusIntent));
            } else if (job == null) {
                // If pending message is null in both stores then the message is finished
                if (jobV2 == null) notifier.notifySuccess(context, messageId);
            } else if (job.tries > 0) {
                // If both status intent is not cached and pending message is not null
                // it means the message went in and out status
                notifier.notifyFail(context, messageId, null);
            }

            // The V2 store is checked on its own after V1, so one call can send up to two
            // broadcasts.
            if (lastStatusIntent != null && jobV2 != null) {
                // if status intent is cached then our pending message is still pending
                LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(new Intent(lastStatusIntent));
            } else if (jobV2 == null) {
                // If pending message is null in both stores then the message is finished
                if (job == null) notifier.notifySuccess(context, messageId);
            } else if (jobV2.getTries() > 0) {
                // If both status intent is not cached and pending message is not null
                // it means the message went in and out status
                notifier.notifyFail(context, messageId, null);
            }
        }
    }

    /**
     * Sends the status broadcasts that the receiver listens for. Each message id is parsed into
     * the intent's data uri, so it must be a full uri that matches a listener's scheme, authority
     * and path pattern to be delivered.
     */
    public static class Notifier {
        @Inject
        public Notifier() { }

        private void notify(Context context, String action, String messageId, String error) {
            // EXTRA_MESSAGE carries the error text. It is null for every action except a failure
            // that was given an error.
            Uri uri = Uri.parse(messageId);
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent(action, uri).putExtra(EXTRA_MESSAGE, error));
        }

        public void notifySuccessBeforeCommit(Context context, String messageId) {
            notify(context, ACTION_SUCCESS_BEFORE_COMMIT, messageId, null);
        }

        public void notifySuccess(Context context, String messageId) {
            notify(context, ACTION_SUCCESS, messageId, null);
        }

        public void notifyStarted(Context context, String messageId) {
            notify(context, ACTION_STARTED, messageId, null);
        }

        public void notifyFail(Context context, String messageId, String error) {
            notify(context, ACTION_FAIL, messageId, error);
        }

        public void notifyFailNoNetwork(Context context, String messageId) {
            notify(context, ACTION_FAIL_NO_NETWORK, messageId, null);
        }

        public void notifyFileProgress(Context context, String messageId, int fileIndex, int progressPercent) {
            Uri uri = Uri.parse(messageId);
            LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(new Intent(ACTION_FILE_PROGRESS, uri)
                            .putExtra(EXTRA_PROGRESS, progressPercent)
                            .putExtra(EXTRA_PROGRESS_INDEX, fileIndex));
        }

        /**
         * The percent goes in EXTRA_PROGRESS; receivers fall back to 50 if it is absent.
         */
        public void notifyProgress(Context context, String messageId, int progressPercent) {
            Uri uri = Uri.parse(messageId);
            LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(new Intent(ACTION_PROGRESS, uri)
                            .putExtra(EXTRA_PROGRESS, progressPercent));
        }

    }
}
