/*
 * Keeps a CoordinatorLayout child's content clear of the view with id entry_bar by setting the
 * child's bottom padding to how far the child reaches below the bar's top edge. The padding is
 * recomputed when the bar moves or resizes and on each layout pass of the child, using the first
 * dependency the parent reports.
 */
package com.eltatra.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.eltatra.android.R;

import java.util.List;

public class StayAboveEntryBarBehavior extends CoordinatorLayout.Behavior<ViewGroup> {

    public StayAboveEntryBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void adjustPosition(View child, View dependency) {
        // The padding equals the child's bottom edge minus the bar's top edge: a child at y=100
        // with height 800 and a bar at y=820 gives 100+800-820=80 px.
        int bottomPadding = (int) (child.getY() + child.getMeasuredHeight() - dependency.getY());
        child.setPadding(
                child.getPaddingLeft(),
                child.getPaddingTop(),
                child.getPaddingRight(),
                bottomPadding
        );
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ViewGroup child, View dependency) {
        return dependency.getId() == R.id.entry_bar;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ViewGroup child, View dependency) {
        adjustPosition(child, dependency);
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, ViewGroup child, int layoutDirection) {
        List<View> deps = parent.getDependencies(child);
        if (deps != null && deps.size() > 0) {
            adjustPosition(child, deps.get(0));
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
