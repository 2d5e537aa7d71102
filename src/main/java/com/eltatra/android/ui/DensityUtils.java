package com.eltatra.android.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

/**
 * Converts density-independent pixels to pixels.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * {@code dp} in pixels for the context's display density, rounded to the nearest pixel. Without
     * a context the system density is used.
     */
    public static int dpToPx(@Nullable Context context, int dp) {
        DisplayMetrics metrics = context != null
                ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
        return Math.round(dp * metrics.density);
    }
}
