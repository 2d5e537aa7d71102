/*
 * Limits RecyclerView item animations in a chat list to two cases that callers set before an
 * update: animating every added item when a page of items loads, or only the last item when a new
 * message arrives. Removals are never animated, and moves animate only while one of the two flags
 * is set. runPendingAnimations clears both flags, so each flag covers one batch of pending
 * animations.
 */
package com.eltatra.android.ui.conversation;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatra.api.LogManager;

public class ChatItemAnimator extends DefaultItemAnimator {

    private final RecyclerView.Adapter adapter;
    private boolean animateItemsAtBottom;
    private boolean animateItemsAtTop = false;

    public ChatItemAnimator(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Reports the removal finished at once and returns false, meaning no animation is scheduled.
     */
    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        dispatchRemoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Index of the last adapter item; with 10 items, only the holder at position 9 animates
        // when only animateLastItem was called.
        int itemCount = adapter.getItemCount() - 1;
        int position = holder.getAdapterPosition();

        // animate all items on new page load or only last item when new message arrives
        if (animateItemsAtTop || (animateItemsAtBottom && position == itemCount)) {
            return super.animateAdd(holder);
        } else {
            dispatchAddFinished(holder);
            return false;
        }
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        if (animateItemsAtTop || animateItemsAtBottom) {
            return super.animateMove(holder, fromX, fromY, toX, toY);
        } else {
            dispatchChangeFinished(holder, false);
            return false;
        }
    }

    public void animateNewPageItems() {
        LogManager.d(ChatItemAnimator.class.getSimpleName(), "animateNewPageItems");
        animateItemsAtTop = true;
    }

    public void animateLastItem() {
        LogManager.d(ChatItemAnimator.class.getSimpleName(), "animateLastItem");
        animateItemsAtBottom = true;
    }

    public void cancelAnimateLastItem() {
        LogManager.d(ChatItemAnimator.class.getSimpleName(), "cancelAnimateLastItem");
        animateItemsAtBottom = false;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();

        // Reset after every batch so a flag set for one update does not animate later ones.
        animateItemsAtBottom = false;
        animateItemsAtTop = false;
    }
}
