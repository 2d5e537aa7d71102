/*
 * Draws a horizontal divider under each RecyclerView item except the last, and reserves a bottom
 * gap as tall as the divider's intrinsic height. The divider comes either from the theme's
 * listDivider or from the constructor argument.
 */
package com.eltatra.android.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private final Drawable mHorizontalDivider;
    private final int mItemSpacing;

    private static int createSpacing(Drawable horizontalDivider) {
        // With no divider the spacing is 0, so items get no gap and onDraw returns at once.
        return horizontalDivider != null ? horizontalDivider.getIntrinsicHeight() : 0;
    }

    public DividerItemDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mHorizontalDivider = a.getDrawable(0);
        // Read before recycling, because the TypedArray must not be used after recycle.
        a.recycle();
        mItemSpacing = createSpacing(mHorizontalDivider);
    }

    public DividerItemDecoration(Drawable horizontalDivider) {
        mHorizontalDivider = horizontalDivider;
        mItemSpacing = createSpacing(mHorizontalDivider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        final int index = lm.getPosition(view);
        // The last item gets no bottom offset, since no divider follows it.
        if (index < lm.getItemCount() - 1) {
            outRect.bottom = mItemSpacing;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mHorizontalDivider == null) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        final int childCount = parent.getChildCount();
        for (int iChild = 0; iChild < childCount; iChild++) {
            final View child = parent.getChildAt(iChild);
            // Matches getItemOffsets: the last item reserved no gap, so nothing is drawn under it.
            if (lm.getPosition(child) == lm.getItemCount() - 1) {
                continue;
            }
            final int left = lm.getDecoratedLeft(child);
            final int right = lm.getDecoratedRight(child);
            final int bottom = lm.getDecoratedBottom(child);
            // The decorated bottom includes the reserved offset, so the divider fills exactly that
            // gap; a spacing of 2 and a bottom of 300 give bounds from 298 to 300.
            final int top = bottom - mItemSpacing;
            mHorizontalDivider.setBounds(left, top, right, bottom);
            mHorizontalDivider.draw(c);
        }
    }
}
