/*
 * CardView subclass with no behavior of its own; each constructor passes its arguments straight to
 * CardView, so it can stand wherever a plain CardView is used.
 */
package com.eltatra.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public class RCard extends CardView {

    public RCard(@NonNull Context context) {
        super(context);
    }

    public RCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
