/*
 * Checkbox that picks one of two button drawables from the rcb_style XML attribute, with AppCompat
 * vector loading from resources turned on.
 */
package com.eltatra.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.eltatra.android.R;

public class RoverCheckbox extends AppCompatCheckBox {

    // Runs once, before any instance is constructed
    static {
        // A process-wide AppCompat switch, not a per-instance setting.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public RoverCheckbox(Context context) {
        super(context);
        init(null);
    }

    public RoverCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RoverCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * style stays 0 when attrs is null or the attribute is absent. 0 selects rover_checkbox, and
     * any other value selects rover_checkbox_no_unchecked.
     */
    private void init(AttributeSet attrs) {
        int style = 0;
        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.RoverCheckbox, 0, 0);
            try {
                style = a.getInteger(R.styleable.RoverCheckbox_rcb_style, 0);
            } finally {
                a.recycle();
            }
        }
        if (style == 0) {
            setButtonDrawable(R.drawable.rover_checkbox);
        } else {
            setButtonDrawable(R.drawable.rover_checkbox_no_unchecked);
        }
    }
}
