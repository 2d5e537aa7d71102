/*
 * Keeps one paged RelationshipHistory per RelationshipType, looking first in an in-memory map,
 * then in the Store, and otherwise starting a network load. loadPage fetches one page, appends it,
 * sets the paged state and writes the history back to the Store, then clears the loading flag and
 * notifies observers on the Android main thread. getRelationshipHistory may return a history whose
 * first page is still arriving, so callers rely on its observers. loadMore, refreshHistory and
 * refreshHistoryIfOld reuse loadPage on a history that already exists.
 */
package com.eltatra.android.ui.relationships;

import com.eltatra.api.LogManager;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.RelationshipHistory;
import com.eltatra.api.rebook.RelationshipType;
import com.eltatra.api.requesteditor.RelationshipsClient;
import com.eltatra.api.responses.RelationshipsResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The Store implementation reads an existing relationship history and writes it again after
 * each loaded page.
 */

@Singleton
public class RelationshipsDataClient {

    private static final String TAG = RelationshipsDataClient.class.getSimpleName();

    RelationshipsClient networkClient;

    Provider<ApiKey> apiKeyProvider;

    /**
     * Holds at most one history per type; a new history for a type replaces the old entry.
     */
    Map<RelationshipType, RelationshipHistory> cache = new HashMap<>();

    Store dataStore;

    @Inject
    public RelationshipsDataClient(RelationshipsClient networkClient, Provider<ApiKey> apiKeyProvider, Store dataStore) {
        this.networkClient = networkClient;
        this.apiKeyProvider = apiKeyProvider;
        this.dataStore = dataStore;
    }

    private void loadPage(final ApiKey apiKey, final RelationshipHistory history, final String urlOfPage) {
        // A load that is already in flight makes any further call return at once; the request is
        // dropped, not queued.
        if (history.isLoading()) {
            LogManager.d(TAG, "loading already in progress");
            return;
        }
        // Set before the request starts, so a call made while it is pending hits the early return
        // above.
        history.markAsLoading(true);
        networkClient.startGetRelationships(history.getType(), urlOfPage)
                .<RelationshipsResponse>map(relationshipsResponse -> {
                    // A missing next link marks this page as the last one.
                    boolean isLastPage = relationshipsResponse.next == null;
                    if (history.appendPage(relationshipsResponse, urlOfPage)) {
                        if (isLastPage) {
                            history.setPagedDataState(RelationshipHistory.PagedDataState.FULLY_LOADED);
                        } else {
                            history.setPagedDataState(RelationshipHistory.PagedDataState.PARTIAL);
                        }
                    } else {
                        // If appendPage reports false, the history is marked FAILURE but is still
                        // written to the Store below.
                        history.setPagedDataState(RelationshipHistory.PagedDataState.FAILURE);
                    }
                    // Runs inside map, before the hop to the main thread, so the Store write
                    // happens on whatever thread the network result arrives on.
                    dataStore.storeRelationships(history);
                    return relationshipsResponse;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(relationshipsResponse -> {
                    history.markAsLoading(false);
                    history.notifyObservers();
                }, throwable -> {
                    // A network error sets FAILURE without writing to the Store, and the loading
                    // flag is still cleared so a later call can retry.
                    history.setPagedDataState(RelationshipHistory.PagedDataState.FAILURE);
                    history.markAsLoading(false);
                    history.notifyObservers();
                });
    }

    private RelationshipHistory readHistoryFromDb(RelationshipType type) {
        return dataStore.readRelationships(type);
    }

    public RelationshipHistory getRelationshipHistory(RelationshipType type) {

        final ApiKey apiKey = apiKeyProvider.get();

        // memory cache
        RelationshipHistory history = cache.get(type);

        // db
        if (history == null) {
            RelationshipHistory fromDb = readHistoryFromDb(type);
            history = fromDb;
            if (history != null) {
                cache.put(type, history);
            }
        }

        // There was a problem loading this page
        // reset history so we can issue another load
        if (history != null && !history.isLoading() && (history.getPagedDataState() == RelationshipHistory.PagedDataState.FAILURE || history.loadedSize() == 0)) {
            history = null;
        }

        // network
        boolean needsNetwork = history == null || (history.loadedSize() == 0 && !history.isLoading());
        if (needsNetwork) {
            // The replacement is a new object, so a caller still holding the discarded history
            // does not see this load.
            history = new RelationshipHistory(type);
            cache.put(type, history);
            loadPage(apiKey, history, history.getNextPage());
        }

        return history;
    }

    public void loadMore(RelationshipHistory relationshipHistory) {
        final ApiKey apiKey = apiKeyProvider.get();
        loadPage(apiKey, relationshipHistory, relationshipHistory.getNextPage());
    }

    public void refreshHistory(RelationshipHistory relationshipHistory) {
        final ApiKey apiKey = apiKeyProvider.get();
        // Passes null as the page URL, unlike loadMore, which passes getNextPage(); it is still
        // skipped if a load is in progress.
        loadPage(apiKey, relationshipHistory, null);
    }

    /**
     * Equal to 60,000 ms.
     */
    public static final long MIN_TIME_BETWEEN_REFRESHES = TimeUnit.SECONDS.toMillis(60);

    public void refreshHistoryIfOld(RelationshipHistory relationshipHistory) {
        long minUpdateTime = System.currentTimeMillis() - MIN_TIME_BETWEEN_REFRESHES;
        // Example: if now is 1,000,000 ms, then minUpdateTime is 940,000; a history updated at
        // 930,000 is refreshed, and one updated at 950,000 is left alone.
        if (relationshipHistory.getTimeUpdated() < minUpdateTime) {
            refreshHistory(relationshipHistory);
        }
    }

    /**
     * The client reads from the Store only when the memory map has no entry for a type, and writes
     * to it after every page that arrives.
     */
    public interface Store {

        RelationshipHistory readRelationships(RelationshipType relationshipType);

        void storeRelationships(RelationshipHistory relationshipHistory);

    }

}
