package com.eltatra.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of {@link ToggleButton}s, any number of which may be selected. Buttons are
 * found by their tag.
 */
public class ToggleButtonBar extends LinearLayout {

    public ToggleButtonBar(Context context) {
        super(context);
        init();
    }

    public ToggleButtonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ToggleButtonBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
    }

    /**
     * The tags of the selected buttons, in the order of the buttons.
     */
    @NonNull
    public List<String> getSelected() {
        List<String> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.isSelected() && child.getTag() instanceof String) {
                selected.add((String) child.getTag());
            }
        }
        return selected;
    }

    public void clearSelections() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.isSelected()) {
                child.setSelected(false);
            }
        }
    }

    /**
     * Selects the button whose tag equals {@code tag}; does nothing when there is none.
     */
    public void select(@NonNull String tag) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (tag.equals(child.getTag())) {
                child.setSelected(true);
            }
        }
    }
}
