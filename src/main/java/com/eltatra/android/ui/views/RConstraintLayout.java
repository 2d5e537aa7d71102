/*
 * ConstraintLayout that lets children draw outside its bounds and applies fixed padding from
 * dimension resources. It gives a default top spacing to children placed below another view. It
 * starts visibility transitions from the outermost RConstraintLayout ancestor, so changes in
 * nested layouts animate together.
 */
package com.eltatra.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.TransitionManager;

import com.eltatra.android.R;

public class RConstraintLayout extends ConstraintLayout {

    private static final int VERT_SPACING_NONE = 1;
    private static final int VERT_SPACING_AUTO = 0;
    private RConstraintLayout parent;

    public RConstraintLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public RConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Walks every ancestor up to the root and overwrites parent at each match, so it ends at the
     * outermost RConstraintLayout, or at this view if there is none. The result is cached, so a
     * call made before the view is attached caches this view itself.
     */
    private void findParent() {
        if (parent == null) {
            parent = this;
            ViewParent current = this;
            do {
                current = current.getParent();
                if (current instanceof RConstraintLayout) parent = (RConstraintLayout) current;
            } while (current != null);
        }
    }

    private void init() {
        setClipChildren(false);
        setClipToPadding(false);
        int padV = (int) getResources().getDimension(R.dimen.r_top_bottom);
        int padH = (int) getResources().getDimension(R.dimen.r_right_left);
        setPadding(padH, padV, padH, padV);
    }

    public void beginDelayedTransition() {
        findParent();
        TransitionManager.beginDelayedTransition(parent);
    }

    public void hide(View v) {
        findParent();
        // The transition is begun before the visibility change, so TransitionManager captures the
        // start state and animates the change at the next layout.
        TransitionManager.beginDelayedTransition(parent);
        v.setVisibility(View.GONE);
    }

    public void reveal(View v) {
        findParent();
        TransitionManager.beginDelayedTransition(parent);
        v.setVisibility(View.VISIBLE);
    }

    /**
     * Runs for each child inflated from XML. With vertSpacing left at auto (0), a child whose top
     * is constrained to another view's bottom and whose top margin is 0 gets r_vert_spacing. A
     * value of 1 or an explicit margin leaves the margin as it is. The dimension is truncated to
     * int.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams params = super.generateLayoutParams(attrs);
        TypedArray a = null;
        try {
            a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.RConstraintLayout, 0, 0);
            int vertSpacing = a.getInt(R.styleable.RConstraintLayout_rcl_vertSpacing, VERT_SPACING_AUTO);
            if (vertSpacing == VERT_SPACING_AUTO && params.topToBottom != LayoutParams.UNSET && params.topMargin == 0) {
                params.topMargin = (int) getResources().getDimension(R.dimen.r_vert_spacing);
            }
        } finally {
            if (a != null) a.recycle();
        }
        return params;
    }
}
