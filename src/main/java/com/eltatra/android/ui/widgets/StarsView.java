/*
 * Shows a star rating as text built by FontRover.star, taking the initial rating from the
 * sv_rating attribute with the StarView style as default.
 */
package com.eltatra.android.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.eltatra.android.R;
import com.eltatra.android.ui.FontRover;

public class StarsView extends AppCompatTextView {

    public StarsView(Context context) {
        super(context, null, R.style.StarView);
        init(null);
    }

    public StarsView(Context context, AttributeSet attrs) {
        super(context, attrs, R.style.StarView);
        init(attrs);
    }

    void init(AttributeSet attrs) {
        // The StarView style serves as the default style resource, so its values apply wherever
        // the layout sets no attribute.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.StarView, 0, R.style.StarView);

        // Without the attribute, the rating defaults to 3.5.
        setAverageRating(a.getFloat(R.styleable.StarView_sv_rating, 3.5f));
        a.recycle();
    }

    /**
     * Replaces the whole text, so each call discards the previous stars.
     */
    public void setAverageRating(float rating) {
        setText(FontRover.star(rating));
    }
}
