/*
 * Refreshes every displayed inbox in parallel and stores a single last-updated time for
 * conversations once all of them succeed. Each inbox gets its own InboxRefresher. Each one shares
 * this object's progress listener and reports its last_modified through an interceptor instead of
 * storing it. Those values collect in the shared lastUpdate field, which is written only after
 * Task.whenAll succeeds.
 */
package com.eltatra.android.api.refresh;

import bolts.Continuation;
import bolts.Task;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.api.Client;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.inbox.InboxClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Inbox;
import com.eltatra.api.responses.InboxResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public class InitialInboxRefresher extends ProgressiveRefresher<InboxResponse> {

    private final Provider<ApiKey> apiKey;
    private final Client client;
    private final RoverData roverData;
    private final Config config;
    private final InboxClient inboxClient;

    /**
     * Earliest last_modified reported so far by the inbox refreshers. It stays null until one of
     * them succeeds.
     */
    private LongDate lastUpdate;

    public InitialInboxRefresher(
            Provider<ApiKey> apiKey,
            Client client,
            RoverData roverData,
            Config config,
            InboxClient inboxClient
    ) {
        this.apiKey = apiKey;
        this.client = client;
        this.roverData = roverData;
        this.config = config;
        this.inboxClient = inboxClient;
    }

    private void storeLastUpdated() {
        if(lastUpdate != null) {
            roverData.setLastUpdated(lastUpdate, Conversation.class);
        }
    }

    @Override
    public Task<Void> refresh() {
        List<Task<Void>> refreshTasks = new ArrayList<>();
        // All refreshers start here at once, so their callbacks may interleave on the background
        // executor.
        for(Inbox inbox : Inbox.displayedInboxes()) {
            refreshTasks.add(
                    new InboxRefresher(
                            apiKey,
                            client,
                            roverData,
                            inbox,
                            config,
                            inboxClient
                    ).withLastUpdatedInterceptor(
                            (ProgressivePaginatedRefresher.OnStoreLastUpdated)lastUpdate -> {
                                // Keeps the smallest value. If inbox A reports 10:00 and inbox B
                                // reports 09:00, lastUpdate ends at 09:00, so the next refresh
                                // also covers B's range.
                                if(this.lastUpdate == null || this.lastUpdate.compareTo(lastUpdate) > 0) {
                                    this.lastUpdate = lastUpdate;
                                }
                            }
                    ).withProgressListener(getListener()).refresh()
            );
        }
        // onSuccess runs only if every inbox task succeeded. If any inbox fails, nothing is
        // stored.
        return Task.whenAll(refreshTasks)
                .onSuccess( (Continuation<Void, Void>)task -> {
                    storeLastUpdated();
                    return null;
                }, RoverExecutors.BACKGROUND_EXECUTOR());
    }
}
