/*
 * CoordinatorLayout behavior that pins its child to the parent's bottom edge and lifts it by the
 * visible height of an OfflineIndicator. It repositions the child on each layout pass and whenever
 * that indicator moves or is removed.
 */
package com.eltatra.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.List;

public class KeepEntryBarAboveOfflineBehavior extends CoordinatorLayout.Behavior<View> {


    public KeepEntryBarAboveOfflineBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets y to the parent height minus the child height minus the indicator's visible height.
     * Example: a 48 px indicator translated 20 px down lifts by 28, so in a 1000 px parent a 100
     * px child gets y = 872. A null or hidden dependency lifts by 0.
     */
    private void adjustPosition(CoordinatorLayout parent, View child, View dependency) {

        float extraHeight = 0;
        if (dependency != null && dependency.isShown()) {
            float translation = 0;
            translation -= dependency.getTranslationY();
            extraHeight = Math.max(0, dependency.getMeasuredHeight() + translation);
        }
        float freeSpace = parent.getMeasuredHeight() - child.getMeasuredHeight();
        float y = freeSpace - extraHeight;
        child.setY(y);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof OfflineIndicator;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        adjustPosition(parent, child, dependency);
        // Returning true tells CoordinatorLayout that the child's position changed.
        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);
        adjustPosition(parent, child, dependency);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        List<View> dependencies = parent.getDependencies(child);
        // With no indicator the child still sits flush at the bottom; with several, each call
        // overwrites y, so the last one wins.
        if (dependencies.size() == 0) {
            adjustPosition(parent, child, null);
        } else {
            for (View d : dependencies) {
                adjustPosition(parent, child, d);
            }
        }

        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
