/*
 * Sends pending messages on the IntentService worker thread, one intent at a time. send() starts
 * the service with a pending-message id and URL, and onHandleIntent looks the id up as both a
 * legacy PendingMessage and a PendingMessageV2, checks connectivity and hands each found message
 * to MessageSender. Progress and outcome go out through the injected Notifier. A DeferProcessing
 * thrown by the sender instead marks the message deferred, stores it and reschedules the same
 * intent three seconds later.
 */
package com.eltatra.android.messaging.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.api.LogManager;
import com.eltatra.api.http.HttpClientError;
import com.eltatra.api.models.PendingMessage;
import com.eltatra.api.models.messaging.PendingMessageV2;

import javax.inject.Inject;

import org.json.JSONObject;

public class MessageTransitService extends IntentService {
    @Inject
    RoverData data;

    @Inject
    MessageSender sender;

    @Inject
    MessageInTransitStatusReceiver.Notifier notifier;

    @Inject
    NetworkConnection network;

    public MessageTransitService() {
        super("MessageTransitService");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Injects before onCreate and onHandleIntent run, so every field is set by the time work
        // starts.
        RoverApplication.component(this).inject(this);
    }

    public static void send(Context context, String pendingMessageId, String pendingMessageUrl) {
        context.startService(new Intent(context, MessageTransitService.class)
            .putExtra("com.eltatra.android.messaging.extra.PENDING_MESSAGE_ID", pendingMessageId)
            .putExtra("com.eltatra.android.messaging.extra.PENDING_MESSAGE_URL", pendingMessageUrl)
        );
    }

    @Override
    protected void onHandleIntent(final Intent intent) {

        final String id = intent.getStringExtra("com.eltatra.android.messaging.extra.PENDING_MESSAGE_ID");
        final String messageUrl = intent.getStringExtra("com.eltatra.android.messaging.extra.PENDING_MESSAGE_URL");
        PendingMessage pendingMessage = data.getPendingMessage(id);
        PendingMessageV2 pendingMessageV2 = data.getPendingMessageV2(id);

        // Neither store holds the id, so there is nothing left to send and the message is reported
        // as delivered rather than failed.
        if (pendingMessage == null && pendingMessageV2 == null) {
            notifier.notifySuccess(this, id);
            return;
        }

        boolean isConnected = network.isConnected();

        // Checked before sending starts; without a connection neither message is attempted and
        // tries stays unchanged.
        if (isConnected == false) {
            notifier.notifyFailNoNetwork(this, id);
            return;
        }

        // Both versions may exist for one id; the legacy one is then handled first and each
        // reports its own outcome under the same id.
        if (pendingMessage != null) handleMessage(pendingMessage, id, intent);
        if (pendingMessageV2 != null) handleMessage(pendingMessageV2, id, intent, messageUrl);
    }

    private void handleMessage(PendingMessage pendingMessage, String id, Intent intent) {

        // A deferred message is a retry from deferProcessing, so it skips the started notice and
        // no extra try is counted; otherwise tries is raised and stored before the send.
        if (pendingMessage != null && pendingMessage.deferred == false) {
            notifier.notifyStarted(this, id);
            pendingMessage.tries++;
            data.storePendingMessage(pendingMessage);
            notifier.notifyProgress(this, id, 0);
        }

        try {
            // Exactly one send path runs: a debug action wins over a video, and a video over a
            // plain message.
            if (pendingMessage.debugAction != null) {
                sender.sendDebug(this, notifier, pendingMessage);
            } else if (pendingMessage.video != null) {
                sender.sendVideo(this, notifier, pendingMessage);
            } else {
                sender.send(this, notifier, pendingMessage);
            }
        } catch (DeferProcessing deferProcessing) {
            // This catch must stay before the Throwable one; it reports neither failure nor
            // success, only stores the deferred flag and requeues the intent.
            pendingMessage.deferred = true;
            data.storePendingMessage(pendingMessage);
            deferProcessing(intent);
            return;
        } catch (Throwable e) {
            logMessageTransitServiceError(e, pendingMessage);
            // Checked again because the connection may have dropped during the send, in which case
            // a no-network notice replaces the error text.
            if (network.isConnected()) {
                LogManager.e("MessageTransitService", e.getMessage(), e);
                notifier.notifyFail(this, id, getErrorMessage(e));
            } else {
                notifier.notifyFailNoNetwork(this, id);
            }
            return;
        }

        notifier.notifyProgress(this, id, 100);
        notifier.notifySuccess(this, id);
    }

    private void handleMessage(PendingMessageV2 pendingMessage, String id, Intent intent, String messageUrl) {

        if (pendingMessage != null && pendingMessage.getDeferred() == false) {
            notifier.notifyStarted(this, id);
            pendingMessage.setTries(pendingMessage.getTries() + 1);
            data.storePendingMessageV2(pendingMessage);
            notifier.notifyProgress(this, id, 0);
        }

        try {
            if (pendingMessage.getDebugAction() != null) {
                sender.sendDebug(this, notifier, pendingMessage);
            } else if (pendingMessage.getVideo() != null) {
                // send video (with possible text body)
                sender.sendVideo(this, notifier, pendingMessage, messageUrl);
            } else {
                //transmit just message
                sender.send(this, notifier, pendingMessage, messageUrl);
            }
        } catch (DeferProcessing deferProcessing) {
            pendingMessage.setDeferred(true);
            data.storePendingMessageV2(pendingMessage);
            deferProcessing(intent);
            return;
        } catch (Throwable e) {
            logMessageTransitServiceError(e, pendingMessage, messageUrl);
            if (network.isConnected()) {
                LogManager.e("MessageTransitService", e.getMessage(), e);
                notifier.notifyFail(this, id, getErrorMessage(e));
            } else {
                notifier.notifyFailNoNetwork(this, id);
            }
            return;
        }

        notifier.notifyProgress(this, id, 100);
        notifier.notifySuccess(this, id);
    }

    /**
     * Returns text for the failure notice, or null. For a Retrofit HttpException whose error body
     * is {"error_description":"Too large"} it returns Too large; a non-JSON body or missing key
     * lands in the catch and gives null, as does any other exception type.
     */
    private String getErrorMessage(Throwable e) {
        if (e instanceof HttpClientError) {
            return ((HttpClientError) e).getPrimaryValidationError();
        } else if (e instanceof retrofit2.HttpException) {
            retrofit2.HttpException err = (retrofit2.HttpException) e;
            if (err.response() != null && err.response().errorBody() != null) {
                try {
                    String errorString = ((retrofit2.HttpException) e).response().errorBody().string();
                    JSONObject root = new JSONObject(errorString);
                    return root.getString("error_description");
                } catch (Throwable ex) {
                    return null;
                }
            }
        }

        return null;
    }

    private void deferProcessing(Intent intent) {
        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The incremented counter is the request code, so each deferral gets a distinct
        // PendingIntent instead of reusing one for an equal intent; the cloned intent keeps the id
        // and URL extras, and the alarm wakes the device 3000 ms later on the since-boot clock.
        PendingIntent pendingIntent = PendingIntent.getService(this, ++pendingIntentCount, new Intent(intent), PendingIntent.FLAG_ONE_SHOT);
        manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 3000, pendingIntent);
    }

    /**
     * Process-wide and starting at 0, so the first request code is 1.
     */
    static int pendingIntentCount;

    /**
     * Unchecked, so MessageSender can throw it through its send methods without declaring it.
     */
    public static class DeferProcessing extends RuntimeException {

    }

    private void logMessageTransitServiceError(@NonNull final Throwable throwable, @NonNull final PendingMessage pendingMessage) {
        // A null conversation gives a null id and a null image list counts as 0.
        final String conversationId = pendingMessage.conversation != null ? pendingMessage.conversation.url : null;
        final int imageCount = pendingMessage.images == null ? 0 : pendingMessage.images.size();

        LogManager.Remote.send("MessageTransitService", throwable,
                "conversationId", conversationId,
                "imageCount", imageCount);
    }

    private void logMessageTransitServiceError(@NonNull final Throwable throwable, @NonNull final PendingMessageV2 pendingMessage, @NonNull final String messageThreadUrl) {
        final int imageCount = pendingMessage.getImages() == null ? 0 : pendingMessage.getImages().size();

        LogManager.Remote.send("MessageTransitService", throwable,
                "MessageThreadUrl", messageThreadUrl,
                "imageCount", imageCount);
    }
}
