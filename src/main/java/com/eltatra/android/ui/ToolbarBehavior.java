/*
 * Fades the toolbar background and its title in as the page scrolls past a header. The behavior
 * depends on the view with id scrollView. When that view changes, it registers itself as the
 * scroll listener and finds the toolbar and its title. It also measures the header and toolbar to
 * set the fade window. update maps the scroll position to alpha and runs from the scroll listener
 * and from the nested scroll, fling and stop callbacks. Separately, onLayoutChild gives a tagged
 * content view a minimum height once it is tall enough.
 */
package com.eltatra.android.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.eltatra.android.R;

/**
 * Cross fades the toolbar title in and out as the page scrolls.
 */
@SuppressWarnings({"ConstantConditions", "UnusedParameters"})
public class ToolbarBehavior extends CoordinatorLayout.Behavior<ViewGroup> implements NestedScrollView.OnScrollChangeListener {

    private ViewGroup toolbar;
    private Drawable backgroundCopy;
    private View toolbarLabel;

    // startFade and endFade are scrollY thresholds, and range is the distance between them.
    private int startFade;
    private int endFade;
    private float range;

    private boolean lookForAdjustHeightView = true;
    private View adjustHeightChildView;

    public ToolbarBehavior(Context context, AttributeSet attrs) {
    }

    private void update(View scrollView) {

        // Other scroll targets are ignored.
        if (scrollView.getId() != R.id.scrollView) {
            return;
        }

        int scrollY = scrollView.getScrollY();
        // Nothing happens until onDependentViewChanged has found a toolbar with a background.
        if (toolbar == null || toolbar.getBackground() == null) {
            return;
        }

        Drawable background = toolbar.getBackground();
        if (scrollY < startFade) {
            background.setAlpha(0);
            if (toolbarLabel != null) {
                toolbarLabel.setAlpha(0.0f);
            }
        } else if (scrollY > endFade) {
            background.setAlpha(255);
            if (toolbarLabel != null) {
                toolbarLabel.setAlpha(1.0f);
            }
        } else {
            // cross fade
            float crossFade = (scrollY - startFade) / range;
            background.setAlpha((int) (255 * crossFade));
            if (toolbarLabel != null) {
                toolbarLabel.setAlpha(crossFade);
            }
        }
        background.invalidateSelf();
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        update(scrollView);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, ViewGroup child, View directTargetChild, View target, int nestedScrollAxes) {
        // Accepting every nested scroll lets the scroll, fling and stop callbacks below arrive.
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ViewGroup child, View dependency) {
        return dependency.getId() == R.id.scrollView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ViewGroup child, View dependency) {

        if (dependency.getId() == R.id.scrollView) {
            ((NestedScrollView) dependency).setOnScrollChangeListener(this);
        }

        toolbar = parent.findViewById(R.id.toolbar);
        int toolbarHeight = 0;
        if (toolbar != null) {
            Drawable background = toolbar.getBackground();
            if (background != backgroundCopy) {
                // Mutating keeps alpha changes from spreading to other users of the same drawable
                // state; remembering it skips repeat work on later calls.
                backgroundCopy = background.mutate();
                toolbar.setBackground(background);
            }
            toolbarHeight = toolbar.getMeasuredHeight();
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                // the first TextView child is taken as the title
                View ithChild = toolbar.getChildAt(i);
                if (ithChild instanceof TextView) {
                    toolbarLabel = ithChild;
                    break;
                }
            }
        }

        View header = parent.findViewById(R.id.header);
        // With no header the height counts as 1. A 56 toolbar then gives an endFade of -55, so
        // every scroll position shows the toolbar fully opaque.
        int headerHeight = header != null ? header.getMeasuredHeight() : 1;

        startFade = headerHeight - toolbarHeight * 2;
        endFade = headerHeight - toolbarHeight;
        range = endFade - startFade;

        update(dependency);

        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, ViewGroup child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
        update(target);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, ViewGroup child, int layoutDirection) {
        // The tagged view is looked up once per behavior instance.
        if (lookForAdjustHeightView) {
            lookForAdjustHeightView = false;
            adjustHeightChildView = parent.findViewWithTag("adjustHeightForScroll");
        }
        if (adjustHeightChildView != null && parent.getMeasuredHeight() != 0) {
            int parentHeight = parent.getMeasuredHeight();
            // For example, a parent of 1000 and a child of 800 exceed 700, so the child's minimum
            // height becomes 1000 minus the toolbar height. The reference is then cleared so this
            // happens once; smaller children are checked again on later layouts.
            if (adjustHeightChildView.getMeasuredHeight() > 0.7 * parentHeight) {
                View toolbar = parent.findViewById(R.id.toolbar);
                int contentHeight = parentHeight - toolbar.getMeasuredHeight();
                adjustHeightChildView.setMinimumHeight(contentHeight);
                adjustHeightChildView = null;
            }
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, ViewGroup child, View target, float velocityX, float velocityY, boolean consumed) {
        update(target);
        // Returning false leaves the fling to the scroll view itself.
        return false;
    }


    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, ViewGroup child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        update(target);
    }

}
