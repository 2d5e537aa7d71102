package com.eltatra.android.api.refresh;

import bolts.Continuation;
import bolts.Task;

import com.eltatra.android.RoverData;
import com.eltatra.api.Client;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.responses.PagedResponse;

import javax.inject.Provider;

/**
 * Use to refresh List models that come with last_modified options
 */
public abstract class ProgressivePaginatedRefresher<T, TResponse extends PagedResponse<T>>
        extends ProgressiveRefresher<TResponse> {

    /**
     * Interface to send along last_modified values (that should be stored) to a parent class so
     * that parent can do so for certain inboxes.
     */
    public interface OnStoreLastUpdated {
        void storeLastUpdated(LongDate lastUpdated);
    }

    protected final Provider<ApiKey> apiKey;
    protected final Client client;
    private final RoverData roverData;
    /**
     * When null, last_modified is written to roverData under getUpdateKey().
     */
    private OnStoreLastUpdated onStoreLastUpdated;
    // Response of the first page loaded
    protected TResponse firstResponse;
    /**
     * Replaced on every refresh() call and null before the first one.
     */
    private Task<Void> refreshTask;

    protected ProgressivePaginatedRefresher(Provider<ApiKey> apiKey, Client client, RoverData roverData) {
        this.apiKey = apiKey;
        this.client = client;
        this.roverData = roverData;
    }

    protected abstract Task<TResponse> getFirstPage(LongDate lastUpdated);
    protected abstract Class getUpdateKey();
    protected abstract void store(TResponse response);

    /**
     * Option to load more than the first/most recent pages in the case of populating a list (unread
     * messages). Defaults to loading all pages, if not overridden.
     */
    protected boolean shouldLoadFully() {
        return true;
    }

    protected void onSuccess() {  }

    private LongDate getLastUpdated() {
        return roverData.getLastUpdated(getUpdateKey());
    }

    private void storeLastUpdated(LongDate lastUpdated) {

        // If an intercept was specified (likely to deal with device-local sorting of Messages),
        // use it by calling intercept.storeLastUpdated
        if(onStoreLastUpdated != null) {
            onStoreLastUpdated.storeLastUpdated(lastUpdated);
        } else { // Standard case, set the last modified for the update class
            roverData.setLastUpdated(lastUpdated, getUpdateKey());
        }
    }

    /**
     * Stores and publishes one page, then follows next until the page budget runs out.
     * maxPagesToLoad counts this page: with 2, at most one more page is fetched.
     */
    protected Task<Void> doUpdates(Task<TResponse> in, final int maxPagesToLoad) {
        return in.onSuccessTask(
                new Continuation<TResponse, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<TResponse> task) throws Exception {

                        TResponse result = task.getResult();

                        // If the response has results, mark this refresher as changed
                        if(result.results.size() > 0) {
                            // Once any page has results, changed stays true.
                            markChanged();
                        }

                        // store runs before publishProgress, so listeners only see pages that are
                        // already stored.
                        store(result);

                        // Signal any listeners that this page is ready
                        publishProgress(result);
                        // Each follow-up page uses one from the budget. Integer.MAX_VALUE never
                        // reaches 1 in practice, so paging stops only when next is null.
                        boolean pagesToLoad = maxPagesToLoad != 1;
                        boolean pageToLoad = result.next != null;
                        if(pagesToLoad && pageToLoad) {
                            return doUpdates(
                                    client.startGetNext(
                                            apiKey.get(),
                                            result
                                    ).asTask(),
                                    maxPagesToLoad - 1
                            );
                        } else {
                            // Ends the chain when the budget is spent or the server gives no next
                            // page.
                            return Task.forResult(null);
                        }
                    }

                }, RoverExecutors.BACKGROUND_EXECUTOR()
        );
    }

    protected Task<Void> getRefreshTask() {
        return refreshTask;
    }

    @Override
    public Task<Void> refresh() {
        // The limit of page loads is set either to 2 (the first two pages)
        // OR to max int, meaning it should load until next is empty.
        int maxPagesToLoad = shouldLoadFully() ? Integer.MAX_VALUE : 2;
        // Order matters. firstResponse is captured before paging, and onSuccess plus the timestamp
        // store run only after every page succeeds. A failed page keeps the old timestamp, so the
        // next refresh repeats the range.
        refreshTask = doUpdates(
                getFirstPage(getLastUpdated()).onSuccess( (Continuation<TResponse, TResponse>)task -> {
                            firstResponse = task.getResult();
                            return task.getResult();
                        },
                        RoverExecutors.BACKGROUND_EXECUTOR()),
                        maxPagesToLoad
        ).onSuccess( (Continuation<Void, Void>)task -> {
                onSuccess();
                // The first page's last_modified is stored, not that of later pages.
                storeLastUpdated(firstResponse.last_modified);
                return null;
            },
            RoverExecutors.BACKGROUND_EXECUTOR()
        );
        return refreshTask;
    }

    /**
     * Must be called before refresh() to take effect. Returns this for chaining.
     */
    public ProgressivePaginatedRefresher<T, TResponse> withLastUpdatedInterceptor(OnStoreLastUpdated onStoreLastUpdated) {
        this.onStoreLastUpdated = onStoreLastUpdated;
        return this;
    }
}
