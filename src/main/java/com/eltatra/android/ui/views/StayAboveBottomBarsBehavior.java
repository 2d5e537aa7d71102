/*
 * CoordinatorLayout behavior that keeps its child above an OfflineIndicator, a Snackbar layout or
 * a SitterProfileCompletionBannerView. It sets the child's bottom margin to the tallest visible
 * one, recomputed on each layout pass and whenever one of them changes.
 */
package com.eltatra.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.eltatra.android.ui.dogbuddy.SitterProfileCompletionBannerView;

public class StayAboveBottomBarsBehavior extends CoordinatorLayout.Behavior<ViewGroup> {

    public StayAboveBottomBarsBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ViewGroup child, View dependency) {
        return dependency instanceof OfflineIndicator
               || dependency instanceof Snackbar.SnackbarLayout
               || dependency instanceof SitterProfileCompletionBannerView;
    }

    /**
     * Takes the maximum, not the sum. Each visible height is the measured height minus any
     * downward translation, floored at 0, plus that view's own bottom margin. Example: a 56 px
     * snackbar with an 8 px margin gives 64, and a 40 px indicator gives 40, so the margin is 64.
     */
    private void update(CoordinatorLayout parent, ViewGroup child) {
        float bottomMargin = 0;
        for (View v : parent.getDependencies(child)) {
            if (!v.isShown()) continue;

            float translation = 0;
            translation -= v.getTranslationY();
            float h = Math.max(0, v.getMeasuredHeight() + translation);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            h += params.bottomMargin;
            if (h > bottomMargin) bottomMargin = h;
        }
        if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            // setMargins also sets the child's left, top and right margins to 0.
            params.setMargins(0, 0, 0, (int) bottomMargin);
            // Needed so the new margin takes effect at the next layout.
            child.requestLayout();
        }
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ViewGroup child, View dependency) {
        update(parent, child);
        // Returning true tells CoordinatorLayout that the child changed.
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, ViewGroup child, int layoutDirection) {
        update(parent, child);
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
