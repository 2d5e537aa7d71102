/*
 * Small button that tints its compound drawables with a color selector at creation and uses
 * setBackgroundColor to retint those drawables. It can also set a single tinted left drawable with
 * fixed padding.
 */
package com.eltatra.android.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.eltatra.android.R;

import com.eltatra.android.ui.DensityUtils;

public class RMiniButton extends AppCompatButton {

    public RMiniButton(@NonNull Context context) {
        super(context);
        init();
    }

    public RMiniButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Only this two-argument constructor passes RMiniButtonStyle as the default style
        // attribute; the one-argument one does not.
        super(context, attrs, R.attr.RMiniButtonStyle);
        init();
    }

    public RMiniButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void clearDrawable(){
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Only drawables present at construction get the selector; a drawable added later through
     * setLeftDrawable keeps its own tint.
     */
    public void init() {
        for (Drawable drawable : getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setTintList(getResources().getColorStateList(R.color.r_card_button_text_selector));
            }
        }
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        for (Drawable drawable : getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setTintList(ColorStateList.valueOf(color));
            }
        }
    }

    public void setLeftDrawable(@DrawableRes int redId, @ColorRes int colorId) {
        Drawable doneIndicator = getResources().getDrawable(redId, null);
        if (doneIndicator != null) {
            // Mutating first keeps the tint from spreading to other drawables loaded from the same
            // resource.
            doneIndicator.mutate();
            doneIndicator  = DrawableCompat.wrap(doneIndicator);
            DrawableCompat.setTint(doneIndicator, ContextCompat.getColor(getContext(), colorId));
            setCompoundDrawablePadding(DensityUtils.dpToPx(getContext(), 8));
        }
        // Also clears the top, right and bottom drawables, and the 8 dp padding is set only when a
        // drawable was loaded.
        setCompoundDrawablesWithIntrinsicBounds(doneIndicator, null, null, null);
    }
}
