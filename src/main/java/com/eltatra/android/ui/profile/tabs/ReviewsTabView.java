/*
 * Shows a reviews tab whose title comes from a string resource and whose body is a plain container
 * filled from an injected paged adapter rather than a scrolling list. onCreateView inflates the
 * shared tab layout, binds the container, then registers an observer that turns each adapter
 * notification into removing and adding child views. A move or a range change is handled as a
 * removal followed by an insertion at the target position. The adapter and the container are state
 * shared between the view and that observer.
 */
package com.eltatra.android.ui.profile.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.core.PagedRecyclerViewAdapterBase;

import javax.inject.Inject;

/**
 * Specifies behavior of a reviews tab view.
 */

public class ReviewsTabView extends ProfileTabView {

    @Inject
    public PagedRecyclerViewAdapterBase adapter;

    @Bind(R.id.container)
    ViewGroup container;

    @Inject
    public ReviewsTabView(Activity activity) {
        super(activity);
    }

    @Override
    public CharSequence getTitle() {
        return getContext().getString(R.string.reviews);
    }

    @Override
    @Nullable
    final public View onCreateView(final LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_tab_base, parent, false);
        ButterKnife.bind(this, view);

        // Mirrors adapter changes into the plain container, keeping at most 100 item views.
        RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {

            // Clamps a range so it ends below min(limit, 100). For positionStart 95, itemCount 10
            // and limit 100 it returns min(10, 5) = 5; a start at or past the limit gives 0.
            int fixSize(int positionStart, int itemCount, int limit) {
                int realLimit = Math.min(limit, 100);
                int result = Math.min(itemCount, realLimit - positionStart);
                return Math.max(0, result);
            }

            @Override
            public void onChanged() {
                // Clears every current child, then rebuilds from the adapter's full count, which
                // insertion caps at 100.
                int oldCount = container.getChildCount();
                onItemRangeRemoved(0, oldCount);
                int newCount = adapter.getItemCount();
                onItemRangeInserted(0, newCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onItemRangeRemoved(positionStart, itemCount);
                onItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                int realItemCount = fixSize(positionStart, itemCount, 100);
                if (realItemCount > 0) {
                    for (int i = 0; i < realItemCount; i++) {
                        int pos = positionStart + i;

                        RecyclerView.ViewHolder vh = adapter.createViewHolder(container, adapter.getItemViewType(pos));

                        adapter.bindViewHolder(vh, pos);
                        container.addView(vh.itemView, pos);
                    }
                    // An insertion in the middle can overflow the cap. For example, 100 children
                    // plus 2 inserted at position 10 gives 102, so the last 2 are dropped.
                    if (container.getChildCount() > 100) {
                        container.removeViews(100, container.getChildCount() - 100);
                    }
                }
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onItemRangeRemoved(fromPosition, itemCount);
                onItemRangeInserted(toPosition, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                int realItemCount = fixSize(positionStart, itemCount, container.getChildCount());
                if (realItemCount > 0) {
                    container.removeViews(positionStart, realItemCount);
                }
            }
        };

        adapter.registerAdapterDataObserver(adapterDataObserver);
        // Filling at once is needed because the observer only hears about later changes.
        adapterDataObserver.onChanged();
        return view;
    }

}
