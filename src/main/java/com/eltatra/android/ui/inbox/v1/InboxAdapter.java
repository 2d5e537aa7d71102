/*
 * Feeds a RecyclerView with inbox rows taken from the injected InboxLoader, keeping them in a
 * SortedList ordered by most recent event time or by start date. Each refresh goes through
 * updateList, which rebuilds the list in one batch; the InboxItemSortedList subclass then drops
 * rows the loader no longer returns. While the loader is not fully loaded, a placeholder row sits
 * in the list, and binding that row asks the loader for more. A refresh requested while the
 * RecyclerView is detached or in layout is deferred and replayed on the next layout change. resume
 * starts the loader and hooks its change notifications, pause stops it, and clicks and swipes are
 * passed to an InboxListListener, which updateList and getSwipeDirs call without a null check.
 */
package com.eltatra.android.ui.inbox.v1;

import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.google.common.base.Objects;
import com.google.common.collect.Sets;
import com.eltatra.android.R;
import com.eltatra.android.RoverData;
import com.eltatra.android.config.Config;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Inbox;
import com.eltatra.api.models.InboxItem;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.Person;

import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.InboxItemViewHolder> implements View.OnLayoutChangeListener {
    /**
     * Any sortOrder other than SORT_ORDER_START_DATE, including null, falls through to ordering by
     * most recent event time in compare.
     */
    public static final String SORT_ORDER_START_DATE = "date";
    public static final String SORT_ORDER_ACTIVITY = "activity";


    private static final String TAG = InboxAdapter.class.getSimpleName();
    private static final int TYPE_CONVERSATION = 0;
    private static final int TYPE_INQUIRY = 1;
    private static final int TYPE_LOADING_INDICATOR = 2;

    /**
     * One shared instance with url "loading"; because rows match by url, adding it again in a
     * later batch updates the same row instead of adding a second one.
     */
    private static final InboxItem LOADING_PLACEHOLDER = new LoadingPlaceholder();
    @Inject
    Provider<ApiKey> apiKey;

    @Inject
    InboxLoader loader;

    @Inject
    Inbox inbox;

    @Inject
    RoverData data;

    @Inject
    Config config;

    @Inject
    UIDates uiDates;

    private String sortOrder = SORT_ORDER_ACTIVITY;

    InboxListListener listener;

    private SortedList<InboxItem> displayedItems;
    private RecyclerView recyclerView;

    /**
     * URLs of rows held back from updateList until startEntryAnimation clears this set, so they
     * appear after the rest of the list.
     */
    private Set<String> newItemUrls = new HashSet<>();

    /**
     * Set at the start of updateList and cleared only at its end, so an early return leaves it
     * true and onLayoutChange retries the update.
     */
    private boolean updateListAfterLayout = false;

    @Inject
    InboxAdapter() {
        super();
        initSortedList();
    }

    private void initSortedList() {
        // Every add and clear runs from updateList after its recyclerView null check, so
        // recyclerView is non-null inside onInserted.
        displayedItems = new InboxItemSortedList(new SortedListAdapterCallback<InboxItem>(this) {
            @Override
            public void onInserted(int position, int count) {
                super.onInserted(position, count);
                // An insert at index 0 is a new top row, so the list scrolls up to show it.
                if (position == 0) {
                    recyclerView.scrollToPosition(position);
                }
            }

            @Override
            public boolean areContentsTheSame(InboxItem oldItem, InboxItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(InboxItem item1, InboxItem item2) {
                // Rows with the same url are one row, even if they are different objects;
                // Objects.equal also treats two null urls as equal.
                return item1 == item2 || Objects.equal(item1.url, item2.url);
            }

            @Override
            public int compare(InboxItem newItem1, InboxItem newItem2) {
                // The comparator is chosen on every call, so a change of sortOrder only reorders
                // rows that are inserted afterwards; resort clears the list for that reason.
                if (areItemsTheSame(newItem1, newItem2)) {
                    return 0;
                }
                final Comparator<InboxItem> comparator;
                if (SORT_ORDER_START_DATE.equals(sortOrder)) {
                    comparator = InboxItem.BY_START_DATE;
                } else {
                    comparator = InboxItem.BY_MOST_RECENT_EVENT_TIME;
                }
                return comparator.compare(newItem1, newItem2);
            }
        });
    }


    /**
     * Clears first because SortedList does not move rows that are already in place when the
     * ordering changes.
     */
    private void resort() {
        updateList(true);
    }

    private Runnable startEntryAnimation = new Runnable() {
        @Override
        public void run() {
            updateListWithNewItems();
        }
    };

    private void scheduleNewItemAnimation() {
        if (recyclerView != null) {
            // Removing the pending run first keeps at most one queued, and each call restarts the
            // 500 ms delay.
            recyclerView.removeCallbacks(startEntryAnimation);
            recyclerView.postDelayed(startEntryAnimation, 500);
        }
    }

    private void setupSwipe() {
        // No drag directions; left and right swipes are allowed, then narrowed per row in
        // getSwipeDirs.
        ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int swipeFlags;
                InboxItem inboxItem = ((InboxItemViewHolder) viewHolder).item;

                // The loading row can never be swiped; for any other row the listener decides.
                if (!(inboxItem instanceof LoadingPlaceholder) && listener.canSwipe(inboxItem)) {
                    swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    swipeFlags = 0;
                }

                return swipeFlags;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                if (listener != null) {
                    listener.onInboxItemSwiped(((InboxItemViewHolder) viewHolder).item);
                }
            }
        };

        ItemTouchHelper swipeHelper = new ItemTouchHelper(swipeCallback);
        swipeHelper.attachToRecyclerView(recyclerView);
    }

    private void updateList(boolean forceClear) {
        updateListAfterLayout = true;
        // The flag above is already set, so a call skipped here runs again from onLayoutChange.
        if (recyclerView == null || ViewCompat.isInLayout(recyclerView) || loader == null) return; //defer and catch on next layout change
        displayedItems.beginBatchedUpdates();
        if (forceClear) {
            displayedItems.clear();
        }
        for (InboxItem item : loader.getAll()) {
            // Rows marked by showItemAsNew stay out until updateListWithNewItems empties the set.
            if (newItemUrls != null && newItemUrls.contains(item.url)) continue; //skip
            displayedItems.add(item);
        }
        if (!loader.fullyLoaded()) {
            displayedItems.add(LOADING_PLACEHOLDER);
        } else {
            displayedItems.remove(LOADING_PLACEHOLDER);
        }
        // Rows that were present before this batch but not re-added are removed here by
        // InboxItemSortedList.
        displayedItems.endBatchedUpdates();
        // Called after every completed update, with no null check on listener.
        listener.onInboxListUpdated();
        updateListAfterLayout = false;
    }

    private void updateListWithNewItems() {
        newItemUrls.clear();
        updateList(false);
    }

    @Override
    public int getItemCount() {
        return this.displayedItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        final InboxItem item = this.displayedItems.get(position);
        if (item instanceof Conversation) {
            return TYPE_CONVERSATION;
        }
        if (item instanceof Inquiry) {
            return TYPE_INQUIRY;
        }
        // Anything that is not a Conversation or an Inquiry, which includes the placeholder, gets
        // the progress row.
        return TYPE_LOADING_INDICATOR;
    }

    public boolean isLoading() {
        return loader.loadInProgress();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        recyclerView.addOnLayoutChangeListener(this);
        // A new ItemTouchHelper is made and attached on every attach.
        setupSwipe();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnLayoutChangeListener(this);
        this.recyclerView = null;
    }

    @Override
    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
        // Only replays a deferred update; ordinary layout changes do nothing here.
        if (updateListAfterLayout) {
            updateList(false);
        }
    }

    public void pause() {
        this.loader.stop();
    }


    public void resume(String sortOrder) {
        setSortOrder(sortOrder);
        // The observer and first load are set up only when the loader is not started; otherwise
        // resume just applies the sort order.
        if (!this.loader.isStarted()) {
            this.loader.start();
            this.loader.registerObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    if (recyclerView != null) {
                        // Posted so the rebuild runs on a later pass of the UI thread, not inside
                        // the loader's notification or a layout pass.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                updateList(false);
                            }
                        });
                    }
                }

                @Override
                public void onInvalidated() {
                    //no-op
                }

            });
            // With nothing cached, a load is requested and the observer fills the list; with
            // cached items, they are shown now and new rows animate in 500 ms later.
            if (this.loader.size() == 0) {
                this.loader.loadMore();
            } else {
                updateList(false);
                if (newItemUrls.size() > 0) {
                    scheduleNewItemAnimation();
                }
            }
        }
    }

    public void setListener(InboxListListener listener) {
        this.listener = listener;
    }

    public void setSortOrder(String sortOrder) {
        // The same order only rebinds the visible rows; a different order is taken only when the
        // inbox preloads all conversations, otherwise the request is ignored and sortOrder stays
        // as it was.
        if (this.sortOrder.equals(sortOrder)) {
            notifyDataSetChanged();
        } else if (inbox.preloadAllConversations) {
            this.sortOrder = sortOrder;
            resort();
        }

    }

    public void showItemAsNew(String url) {
        newItemUrls.add(url);
    }

    @Override
    public void onBindViewHolder(InboxItemViewHolder holder, int position) {
        final InboxItem inboxItem = displayedItems.get(position);
        // The click listeners from onCreateViewHolder read the row from this tag, so they follow
        // the view through recycling.
        holder.itemView.setTag(inboxItem);
        if (inboxItem instanceof Conversation) {
            // A newer copy of the conversation held in data, looked up by url, wins over the one
            // in the list.
            Conversation updatedConversation = data.getConversation(inboxItem.url);
            ((ConversationListItem) holder.itemView).bind(updatedConversation == null ? (Conversation) inboxItem : updatedConversation, apiKey, config, uiDates);
        } else if (inboxItem instanceof Inquiry) {
            ((AssignmentUnitListItem) holder.itemView).bind((Inquiry) inboxItem, apiKey, config, uiDates);
        } else if (inboxItem instanceof LoadingPlaceholder) {
            // Binding the placeholder means it has scrolled into view, which is what asks the
            // loader for the next page.
            loader.loadMore();
        }
        // The swipe callbacks read the row from here.
        holder.item = inboxItem;

    }

    @Override
    public InboxItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (viewType == TYPE_CONVERSATION) {
            v = ConversationListItem.createView(LayoutInflater.from(parent.getContext()), parent);
        } else if (viewType == TYPE_INQUIRY) {
            v = AssignmentUnitListItem.createView(LayoutInflater.from(parent.getContext()), parent);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_row, parent, false);

        }
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InboxItem item = (InboxItem) v.getTag();
                if (listener != null && item != null) {
                    listener.onInboxItemClicked(item);
                }
            }
        });
        v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                InboxItem item = (InboxItem) v.getTag();
                if (listener != null && item != null) {
                    return listener.onItemItemLongClick(item);
                }
                return false;

            }
        });

        return new InboxItemViewHolder(v);
    }


    static class InboxItemViewHolder extends RecyclerView.ViewHolder {
        public InboxItem item;

        public InboxItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Tracks rows by url between batches: inside a batch, every url passed to add is recorded, and
     * endBatchedUpdates removes each earlier url that was not passed again. For example, if the
     * list holds A, B and C and the next batch adds only A and B, C is removed when the batch
     * ends.
     */
    private static class InboxItemSortedList extends SortedList<InboxItem> {
        Map<String, InboxItem> justAdded = null;
        /**
         * Every row currently added, keyed by url; justAdded is only the keys of the open batch,
         * and null means no batch is open.
         */
        Map<String, InboxItem> added = new HashMap<>();

        public InboxItemSortedList(Callback<InboxItem> callback) {
            super(InboxItem.class, callback);
        }

        @Override
        public void beginBatchedUpdates() {
            super.beginBatchedUpdates();
            // A nested begin keeps the map the outer batch has already filled.
            if (justAdded == null) {
                justAdded = new HashMap<>();
            }
        }

        @Override
        public void clear() {
            if (justAdded != null) justAdded.clear();
            added.clear();
            super.clear();
        }

        @Override
        public void endBatchedUpdates() {
            // Without an open batch, this returns without ending the SortedList batch.
            if (justAdded == null) return;
            Set<String> keys = justAdded.keySet();
            // items added earlier but not re-added in this batch are stale
            Iterator it = Sets.difference(added.keySet(), keys).immutableCopy().iterator();
            while (it.hasNext()) {
                String staleItemKey = (String) it.next();
                InboxItem staleItem = added.get(staleItemKey);
                remove(staleItem);
                added.remove(staleItemKey);
            }
            justAdded = null;
            super.endBatchedUpdates();
        }

        @Override
        public int add(InboxItem item) {
            // Inside a batch, a different object with a known url replaces the old row, and the
            // same object keeps its index with no insert; outside a batch, the item is simply
            // recorded and added.
            String key = item.url;
            if (justAdded != null) {
                justAdded.put(key, item);
                InboxItem oldItem = added.get(key);
                if (oldItem != null) {
                    if (item != oldItem) {
                        remove(oldItem);
                        added.put(key, item);
                        return super.add(item);
                    } else {
                        return indexOf(oldItem);
                    }
                }
            }
            added.put(key, item);
            return super.add(item);
        }
    }

    interface InboxListListener {
        void onInboxItemClicked(InboxItem inboxItem);

        boolean onItemItemLongClick(InboxItem inboxItem);

        boolean canSwipe(InboxItem inboxItem);

        void onInboxItemSwiped(InboxItem inboxItem);

        void onInboxListUpdated();
    }

    private static class LoadingPlaceholder extends InboxItem {

        public LoadingPlaceholder() {
            url = "loading";
        }

        @Override
        public Person getOther(String myUrl) {
            return null;
        }
    }

}
