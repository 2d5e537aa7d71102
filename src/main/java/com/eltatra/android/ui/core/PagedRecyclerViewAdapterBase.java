/*
 * Backs a RecyclerView with a PagedList. It shows each loaded item plus one trailing loading row
 * while pages remain. Meta both configures the list and turns the list's data callbacks into
 * adapter notifications. The adapter and its Meta refer to each other, and Meta skips
 * notifications while no adapter is set.
 */
package com.eltatra.android.ui.core;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

public class PagedRecyclerViewAdapterBase<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_LOADING = 1;

    private final Meta<?, VH> meta;

    private final PagedList<?> list;

    public PagedRecyclerViewAdapterBase(PagedRecyclerViewAdapterBase.Meta<?, VH> meta) {
        this.meta = meta;
        // Linked before the list is built, because building it already starts the first load,
        // whose callbacks notify through this adapter.
        this.meta.setAdapter(this);
        this.list = new PagedList<>(meta);
    }

    @Override
    public int getItemCount() {
        // one extra row for the loading indicator until every page is loaded
        return list.size() + (list.fullyLoaded() ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // With 20 items loaded, position 20 is the loading row.
        return position < list.size() ? TYPE_NORMAL : TYPE_LOADING;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The loading row needs no binding.
        if (holder.getItemViewType() == TYPE_NORMAL) {
            // list.get may also start fetching the next page when the position is near the end.
            meta.onBind((VH) holder, list.get(position));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_NORMAL ? meta.newHolder(parent) : meta.newLoadingHolder(parent);
    }

    abstract public static class Meta<Item, VH extends RecyclerView.ViewHolder> extends PagedList.Meta<Item> {

        private PagedRecyclerViewAdapterBase<?> adapter;

        abstract public void bind(VH holder, Item item);

        @Override
        public void dataItemChanged(int position) {
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
        }

        @Override
        @CallSuper
        public void dataRangeChanged(int position, int range) {
            // Without an adapter, list changes are dropped and nothing is notified.
            if (adapter != null) {
                adapter.notifyItemRangeInserted(position, range);
                if (adapter.list.fullyLoaded()) {
                    // The loading row, now after the new items, is gone.
                    adapter.notifyItemRemoved(position + range);
                }
            }
        }

        abstract public VH newHolder(ViewGroup parent);

        /**
         * The default loading row is a full-width indeterminate ProgressBar.
         */
        public RecyclerView.ViewHolder newLoadingHolder(ViewGroup parent) {
            final ProgressBar progress = new ProgressBar(parent.getContext());
            progress.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            return new RecyclerView.ViewHolder(progress) {
            };
        }

        /**
         * Unchecked cast: the adapter reads items from a list typed with a wildcard.
         */
        public void onBind(VH holder, Object item) {
            bind(holder, (Item) item);
        }

        @Override
        public void onFullyLoaded(int itemCount) {
            if (adapter != null) {
                // Runs on meta.executor after the last page is merged, and redraws every row.
                adapter.notifyDataSetChanged();
            }
        }

        public void setAdapter(PagedRecyclerViewAdapterBase<?> adapter) {
            this.adapter = adapter;
        }
    }
}
