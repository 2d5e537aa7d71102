/*
 * Lifts an OfflineIndicator by translation so it sits above any Snackbar in the same
 * CoordinatorLayout, and resets it to zero offset once the Snackbar is removed. The offset follows
 * the Snackbar's visible height while it slides, and is reapplied on each layout of the indicator.
 */
package com.eltatra.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class StayAboveSnackbarBehavior extends CoordinatorLayout.Behavior<OfflineIndicator> {

    public StayAboveSnackbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void adjustPosition(View child, View dependency) {
        // The lift is the Snackbar's height minus its downward translation, floored at zero: a 120
        // px bar slid 40 px down lifts the child 80 px, and a bar slid 150 px down lifts it 0.
        child.setTranslationY(-Math.max(0f, dependency.getMeasuredHeight() - dependency.getTranslationY()));
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, OfflineIndicator child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, OfflineIndicator child, View dependency) {
        adjustPosition(child, dependency);
        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, OfflineIndicator child, View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);
        child.setTranslationY(0f);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, OfflineIndicator child, int layoutDirection) {
        List<View> deps = parent.getDependencies(child);
        // With several Snackbars, each call overwrites the translation, so the last dependency
        // decides the offset.
        for (View dep: deps) {
            adjustPosition(child, dep);
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
