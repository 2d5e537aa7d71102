/*
 * Gives a platform spinner the look of the edit-text fields. Each constructor calls init, which
 * sets as the background a layer of the edit-text underline with the spinner arrow over it. Both
 * drawables are loaded through a tint-aware context wrapper so the app's tinting applies to them.
 */
package com.eltatra.android.ui.forms.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.TintContextWrapper;

import com.eltatra.android.R;

public class Spinner extends AppCompatSpinner {
    @SuppressWarnings("UnusedDeclaration")
    public Spinner(Context context) {
        super(context);
        init();
    }

    @SuppressWarnings("UnusedDeclaration")
    public Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressWarnings("UnusedDeclaration")
    public Spinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint("PrivateResource")
    protected void init() {
        Drawable textBackground = TintContextWrapper.wrap(getContext()).getResources().getDrawable(R.drawable.abc_edit_text_material);
        Drawable drawableRight = TintContextWrapper.wrap(getContext()).getResources().getDrawable(R.drawable.abc_spinner_mtrl_am_alpha);
        // Layers draw in array order, so the arrow is painted on top of the underline.
        setBackgroundDrawable(new LayerDrawable(new Drawable[]{textBackground, drawableRight}));
    }
}
