/*
 * Builds a growing list of items fetched page by page through a Meta, which supplies the requests,
 * the list to fill and the callbacks. Every fetched page goes into pages and also into
 * pendingPages; ensureItems merges the pending ones into cache on the main thread. A load starts
 * when the list is empty or when get comes within one page of the end. Only one request runs at a
 * time, and a request made during a load is remembered in moreRequested and replayed once it
 * finishes. A failed request is retried up to five times, 250 ms apart. Once a page arrives with
 * no next link, fullyLoaded is set and loading stops.
 */
package com.eltatra.android.ui.core;

import android.os.Looper;

import bolts.Continuation;
import bolts.Task;

import com.google.common.collect.Lists;
import com.eltatra.api.Client;
import com.eltatra.api.LogManager;
import com.eltatra.api.RoverApiError;
import com.eltatra.api.async.AsyncResult;
import com.eltatra.api.async.Executor;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.responses.PagedResponse;
import com.eltatra.func.Callback;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Provider;

public class PagedList<Item> {

    List<Item> cache;

    protected boolean fullyLoaded;

    private AsyncResult<PagedResponse<Item>> more;

    /**
     * Set when loadMore is called while a request is in flight.
     */
    private boolean moreRequested;

    /**
     * Pages fetched but not yet merged into cache; pages keeps every page, and its last entry
     * drives startNext.
     */
    private List<PagedResponse<Item>> pendingPages = Lists.newArrayList();

    private List<PagedResponse<Item>> pages = Lists.newArrayList();

    private final Meta<Item> meta;

    public PagedList(Meta<Item> meta) {
        this.meta = meta;
        // populate asserts the main thread, so a PagedList must be built there. The empty cache
        // then starts the first page.
        ensureItems();
    }

    private void assertMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new RuntimeException("Invalid Operation - This method can only be called on the main thread.");
        }
    }

    private void ensureItems() {
        if (cache == null || pendingPages.size() > 0) {
            synchronized (this) {
                if (cache == null) {
                    List<Item> items = meta.newList();

                    populate(items, pages);
                    cache = items;
                } else if (pendingPages.size() > 0) {
                    populate(cache, pendingPages);
                }
                pendingPages.clear();
                // A merge that leaves the list empty, such as a page with no results that still
                // has a next link, fetches the next page right away.
                if (cache.size() == 0) {
                    loadMore();
                }
            }
        }
    }

    private void populate(List<Item> list, List<PagedResponse<Item>> listOfItems) {
        assertMainThread();

        PagedResponse<Item> page = null;
        for (PagedResponse<Item> items : listOfItems) {
            for (Item item : items.results) {
                meta.append(list, item);
            }
            page = items;
        }

        // Once true, this never resets. With no pages, page stays null and the flag stays false.
        if (!fullyLoaded) {
            fullyLoaded = page != null && page.next == null;

            if (fullyLoaded) {
                meta.executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        meta.onFullyLoaded(size());
                    }
                });
            }
        }

    }

    @SuppressWarnings("unchecked")
    private void safeLoadMore(final int tries) {
        // Starts with the first page when nothing has been fetched yet; otherwise it continues
        // from the last page received.
        more = (AsyncResult<PagedResponse<Item>>) (pages.size() == 0 ? meta.startFirstPage() : meta.startNext(pages.get(pages.size() - 1)));
        more = more.next(new Callback<PagedResponse<Item>>() {
            @Override
            public void accept(PagedResponse<Item> response) {
                // The merge runs on meta.executor. This continuation then clears more and replays
                // any request that was queued meanwhile.
                onMore(response).continueWith(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) throws Exception {
                        if (task.isFaulted()) {
                            LogManager.e("PagedList", "onMore", task.getError());
                        }
                        synchronized (PagedList.this) {
                            more = null;
                            if (moreRequested) {
                                loadMore();
                            }
                        }

                        return null;
                    }
                }, RoverExecutors.BACKGROUND_EXECUTOR());
            }
        });
        more.onError(new AsyncResult.Next<RoverApiError, Void>() {
            @Override
            public Void run(RoverApiError error) {

                // From loadMore(), tries starts at 5: up to five retries and six attempts in all.
                // On the last failure meta.onError is called with retrying false.
                boolean retrying = tries > 0;
                meta.onError(error, retrying);
                more = null;

                if (retrying) {
                    Task.delay(250).onSuccess(new Continuation<Void, Void>() {
                        @Override
                        public Void then(Task<Void> task) throws Exception {
                            loadMore(tries - 1);
                            return null;
                        }
                    }, meta.executor);
                }

                return null;
            }
        });
    }

    public boolean fullyLoaded() {
        return fullyLoaded;
    }

    public Item get(int position) {
        // With pageSize 10 and 25 cached items, position 15 gives 10 <= 10 and starts a load,
        // while position 14 gives 11 and does not.
        if (cache.size() - position <= meta.pageSize()) {
            loadMore();
        }

        return cache.get(position);
    }

    protected void loadMore() {
        loadMore(5);
    }

    public boolean loadingMore() {
        return more != null;
    }

    protected Task<Void> onMore(final PagedResponse<Item> response) {
        return Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                synchronized (PagedList.this) {
                    assertMainThread();

                    pages.add(response);
                    pendingPages.add(response);

                    // Only the rows added by this merge are reported, starting at the old size.
                    int size = cache.size();

                    ensureItems();

                    int added = cache.size() - size;
                    if (added > 0) {
                        meta.dataRangeChanged(size, added);
                    }

                    return null;
                }
            }
        }, meta.executor);
    }

    public int size() {
        return cache.size();
    }

    private void loadMore(int tries) {
        // Early exit without taking the lock once everything has loaded.
        if (fullyLoaded()) {
            moreRequested = !fullyLoaded();

            return;
        }

        synchronized (this) {
            if (fullyLoaded() || loadingMore()) {
                moreRequested = !fullyLoaded();

                return;
            }

            moreRequested = false;

            safeLoadMore(tries);
        }
    }

    /**
     * Meta supplies requests, list creation, page size and callbacks. Its dependencies are set by
     * field injection before use.
     */
    public static abstract class Meta<Item> {

        @Inject
        public Provider<ApiKey> apiKey;

        @Inject
        public Client client;

        @Inject
        public Executor executor;

        public Meta() {
        }

        public abstract AsyncResult<? extends PagedResponse<Item>> startFirstPage();

        /**
         * populate ignores the return value; overriding this changes how each fetched item is
         * placed in the list.
         */
        public boolean append(List<Item> into, Item item) {
            return into.add(item);
        }

        public void dataItemChanged(int position) {
        }

        public void dataRangeChanged(int position, int range) {
        }

        public List<Item> newList() {
            return Lists.newArrayList();
        }

        public void onError(RoverApiError error, boolean retrying) {
        }

        public void onFullyLoaded(int itemCount) {
        }

        /**
         * Used only as the prefetch distance in get.
         */
        public int pageSize() {
            return 10;
        }

        public AsyncResult<? extends PagedResponse<Item>> startNext(final PagedResponse<Item> lastPage) {
            return client.startGetNext(apiKey.get(), lastPage);
        }
    }
}
