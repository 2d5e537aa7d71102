/*
 * Tracks the send state and progress of pending messages in memory, keyed by URL. A status
 * receiver is created lazily and registered once a context is injected. Its callbacks update two
 * maps that getState and getProgress read. When a URL has no entry, getState decides from
 * RoverData and from whether the receiver was already listening.
 */
package com.eltatra.android.messaging.pending;

import android.content.Context;
import android.content.Intent;

import com.eltatra.android.RoverData;
import com.eltatra.android.messaging.services.MessageInTransitStatusReceiver;
import com.eltatra.android.utils.inject.UseAppContext;
import com.eltatra.api.Api;
import com.eltatra.api.LogManager;
import com.eltatra.api.models.PendingMessage;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Keeps small in memory cache about state of pending message sending.
 */
public class PendingMessageStateTracker {

    /**
     * Set by field injection before afterInject runs. getState uses it to check whether a pending
     * message still exists.
     */
    @Inject RoverData data;
    /**
     * Holds the latest known state for each URL. An entry is removed on success, after which the
     * RoverData lookup decides the result.
     */
    Map<String, State> cache = new HashMap<>();
    Map<String, Integer> progressCache = new HashMap<>();
    private static final String TAG = "PendingMessageStateTracker";
    private MessageInTransitStatusReceiver receiver;
    private Context context;
    private Api api;

    /**
     * Creates the receiver only once. Registration is skipped while context is null, which is the
     * case before afterInject runs, and it is retried on later calls.
     */
    private void maybeListen() {
        if (receiver == null) {
            receiver = new MessageInTransitStatusReceiver() {
                @Override
                public void fail(Intent intent, String pendingMessageUrl) {
                    cache.put(pendingMessageUrl, State.FAILED);
                }

                @Override
                public void progress(Intent intent, String pendingMessageUrl, int progress) {
                    cache.put(pendingMessageUrl, State.IN_PROGRESS);
                    progressCache.put(pendingMessageUrl, progress);
                }

                @Override
                public void started(Intent intent, String pendingMessageUrl) {
                    cache.put(pendingMessageUrl, State.IN_PROGRESS);
                }

                @Override
                public void success(Intent intent, String pendingMessageUrl) {
                    // Removing the entry instead of storing SUCCESS makes getState fall back to
                    // RoverData, which reports SUCCESS once the message is gone.
                    cache.remove(pendingMessageUrl);
                }

                @Override
                public void successBeforeCommit(Intent intent, String pendingMessageUrl) {
                    cache.put(pendingMessageUrl, State.SUCCESS);
                }
            };
        }
        if (!receiver.isRegistered() && context != null) {
            receiver.listen(context, api);
        }
    }

    @Inject
    public PendingMessageStateTracker() {
    }

    @Inject
    void afterInject(@UseAppContext Context context, Api api) {
        this.context = context;
        this.api = api;
        maybeListen();
    }

    public int getProgress(String pendingMessageUrl) {
        Integer progress = this.progressCache.get(pendingMessageUrl);
        if (progress != null) {
            return progress;
        } else {
            // A URL with no progress event yet yields 0.
            return 0;
        }
    }

    public State getState(String pendingMessageUrl) {
        // This is read before maybeListen, so a receiver registered by this very call does not
        // count. For example, an uncached URL still in RoverData gives FAILED if the receiver was
        // already registered, but IN_PROGRESS if it starts listening only now.
        boolean wasListening = (receiver != null && receiver.isRegistered());
        maybeListen();
        State state = cache.get(pendingMessageUrl);
        if (state != null) {
            return state;
        } else if (data.getPendingMessage(pendingMessageUrl) == null) {
            // message has been despatched
            return State.SUCCESS;
        } else {
            if (wasListening) {
                return State.FAILED;
            } else {
                LogManager.i(TAG, "assuming in progress");
                return State.IN_PROGRESS;
            }
        }
    }

    public State getState(PendingMessage pendingMessage) {
        return getState(pendingMessage.url);
    }

    public enum State {
        FAILED, SUCCESS, IN_PROGRESS
    }

    /**
     * Used to Inject into android components.
     */
    public static class Injectable extends PendingMessageStateTracker {

        @Inject
        public Injectable() {
        }
    }
}
