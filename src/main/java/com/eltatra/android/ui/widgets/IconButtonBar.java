package com.eltatra.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A horizontal row of {@link IconButton}s.
 */
public class IconButtonBar extends LinearLayout {

    public IconButtonBar(Context context) {
        super(context);
        init();
    }

    public IconButtonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IconButtonBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child) {
        // The buttons share the row's width equally.
        super.addView(child, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * Shows the dot on each button whose tag is in {@code tags} and hides it on the others.
     */
    public void setUiDots(@NonNull List<String> tags) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof IconButton) {
                ((IconButton) child).showUiDot(tags.contains(child.getTag()));
            }
        }
    }
}
