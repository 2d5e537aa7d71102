/*
 * Draws icon glyphs as text in the typeface from FontRover. The constructors that take attributes
 * read the iv_icon string first; init then applies the typeface and that string, skipping both in
 * the layout editor's edit mode. The setIcon overloads later replace only the text.
 */
package com.eltatra.android.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.eltatra.android.R;
import com.eltatra.android.ui.FontRover;

public class IconView extends AppCompatTextView {
    private String mIconString;

    public IconView(Context context) {
        super(context);
        init(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
        init(context);
    }

    public IconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
        init(context);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // The array is recycled in finally so it is returned even if reading throws.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IconView,
                0, 0);
        try {
            mIconString = attributes.getString(R.styleable.IconView_iv_icon);
        } finally {
            attributes.recycle();
        }
    }

    private void init(Context context) {
        if(!isInEditMode()) {
            setTypeface(FontRover.getTypeFace(context));
            setText(mIconString);
        }
    }

    /**
     * Uses the icon's s value as the glyph text.
     */
    public void setIcon(FontRover.Icon icon) {
        setText(icon.s);
    }

    public void setIcon(String iconString) {
        setText(iconString);
    }

    /**
     * Only the text changes; the typeface stays the one set by init.
     */
    public void setIcon(@StringRes int iconResId) {
        setText(iconResId);
    }
}
