/*
 * Refreshes conversations across all inboxes that changed since the stored last-updated time,
 * minus a two-hour margin. It pages through the results with ProgressivePaginatedRefresher. A
 * feature flag chooses between the Client call and the field-injected InboxClient. Each non-empty
 * page is stored with no specific inbox. Inbox counts from the first page are stored on success.
 */
package com.eltatra.android.api.refresh;

import bolts.Task;

import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.api.Client;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.inbox.InboxClient;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.responses.InboxResponse;
import com.eltatra.utils.Task_RXKt;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Use to refresh all inboxes since the last update, going back a further 2h to account for
 * any latency in the refresh
 */
public class LastModifiedInboxRefresher
        extends ProgressivePaginatedRefresher<InboxResponse.Item, InboxResponse> {
    /**
     * The constructor does not set this field. It is filled by
     * LastModifiedInboxRefresher_MembersInjector and is read only on the non-killswitch path.
     */
    @Inject InboxClient inboxClient;

    private final RoverData roverData;
    private final Config config;

    public LastModifiedInboxRefresher(
            Provider<ApiKey> apiKey,
            Client client,
            RoverData roverData,
            Config config
    ) {
        super(apiKey, client, roverData);
        this.roverData = roverData;
        this.config = config;
    }

    @Override
    protected Task<InboxResponse> getFirstPage(LongDate lastUpdated) {
        // Both branches subtract 120 minutes. A stored time of 12:00 asks for changes since 10:00,
        // so items changed during the previous refresh are fetched again.
        if (config.isEnabled(FeatureFlag.KILLSWITCH_ANDROID_API_REFACTOR)) {
            return client.startGetAllModifiedInboxes(
                    apiKey.get(),
                    lastUpdated.addMinutes(-120)
            );
        } else {
            return Task_RXKt.toAsyncTask(
                    inboxClient.getAllModifiedInboxes(lastUpdated.addMinutes(-120)),
                    Task.BACKGROUND_EXECUTOR
            );
        }
    }

    @Override
    protected Class getUpdateKey() {
        return Conversation.class;
    }

    @Override
    protected void onSuccess() {
        // Unlike InboxRefresher, counts are stored whatever the inbox, because this refresher is
        // not tied to one.
        roverData.storeInboxCounts(firstResponse);
    }

    @Override
    protected void store(final InboxResponse inboxResponse) {
        // Check for change (more accurately: == nonempty result size)
        if(inboxResponse.results.size() > 0) {
            // A null inbox is passed because the results can come from several inboxes.
            roverData.storeInbox(inboxResponse.results, null);
        }
    }
}
