/*
 * Refreshes the conversations of one named inbox by paging through the server response through
 * ProgressivePaginatedRefresher. A feature flag chooses which client fetches the first page. Each
 * non-empty page is stored against this inbox. The inbox decides whether every page or only the
 * first two are loaded. Only the Pending inbox also stores inbox counts, once paging succeeds.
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
import com.eltatra.api.models.Inbox;
import com.eltatra.api.responses.InboxResponse;
import com.eltatra.utils.Task_RXKt;

import javax.inject.Provider;

public class InboxRefresher
        extends ProgressivePaginatedRefresher<InboxResponse.Item, InboxResponse> {
    private final Inbox inbox;
    private final RoverData roverData;
    private final Config config;
    private final InboxClient inboxClient;

    public InboxRefresher(
            Provider<ApiKey> apiKey,
            Client client,
            RoverData roverData,
            Inbox inbox,
            Config config,
            InboxClient inboxClient
    ) {
        super(apiKey, client, roverData);
        this.roverData = roverData;
        this.inbox = inbox;
        this.config = config;
        this.inboxClient = inboxClient;
    }

    @Override
    protected Task<InboxResponse> getFirstPage(LongDate lastUpdated) {
        // With the killswitch flag on, the older Client call is used. Otherwise the InboxClient
        // call is turned into a bolts Task on the background executor. Neither branch passes
        // lastUpdated on.
        if (config.isEnabled(FeatureFlag.KILLSWITCH_ANDROID_API_REFACTOR)) {
            return client.startGetInbox(apiKey.get(), inbox);
        } else {
            return Task_RXKt.toAsyncTask(
                    inboxClient.getInboxByName(inbox),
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
        // Only the Pending inbox is used for counting.
        if(inbox == Inbox.PENDING) {
            // firstResponse is set by the base class when the first page arrives, so it is always
            // filled by the time onSuccess runs.
            roverData.storeInboxCounts(firstResponse);
        }
    }

    @Override
    protected boolean shouldLoadFully() {
        // True pages on until a response has no next link. False stops after at most two pages.
        return inbox.preloadAllConversations;
    }

    @Override
    protected void store(final InboxResponse inboxResponse) {
        // Check for change (more accurately: == nonempty result size)
        if(inboxResponse.results.size() > 0) {
            roverData.storeInbox(inboxResponse.results, inbox);
        }
    }

}
